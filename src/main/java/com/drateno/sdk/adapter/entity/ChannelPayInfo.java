/*
 * Plain holder of an order as a channel pay adapter receives it: id, product name, description,
 * price and a response string. Nothing is validated, so any string may be null and the price 0
 * until set.
 */
package com.drateno.sdk.adapter.entity;

/**
 * An order as the SDK core hands it to a channel's pay adapter.
 */
public class ChannelPayInfo {
    private String orderId;
    private String productName;
    private String productDesc;
    /**
     * A double with no unit fixed here; the example sets 6.0.
     */
    private double productPrice;
    /**
     * The adapter tests print each missed order as productId:orderId:response, so this field shows
     * up there.
     */
    private String response;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
