/*
 * A purchased product: an id fixed at construction plus pay time, extra data, expiry and discount,
 * with the order fields coming from ChannelPayInfo. It is the element type of the missed-order
 * list a pay adapter reports.
 */
package com.drateno.android.sdk.constants;

import com.drateno.sdk.adapter.entity.ChannelPayInfo;

/**
 * A product with the order that bought it.
 */
public class ProductData extends ChannelPayInfo {
    /**
     * Final, so the id cannot change after construction, unlike every other field.
     */
    private final String productId;
    private long paytime;
    private String extra;
    private long expiresTime;
    private double discount;

    public ProductData(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setPaytime(long paytime) {
        this.paytime = paytime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * The lowercase "e" is part of the method's name as declared.
     */
    public void setexpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }
}
