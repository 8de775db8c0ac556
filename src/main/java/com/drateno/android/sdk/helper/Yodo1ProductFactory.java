/*
 * Shared factory that creates ProductData objects by product id.
 */
package com.drateno.android.sdk.helper;

import com.drateno.android.sdk.constants.ProductData;

public class Yodo1ProductFactory {
    private static final Yodo1ProductFactory instance = new Yodo1ProductFactory();

    public static Yodo1ProductFactory getInstance() {
        return instance;
    }

    /** A new ProductData for the product; the caller fills in the order. */
    public ProductData getProductData(String productId) {
        // Creates a new object on every call, so two callers never share or overwrite each other's
        // order fields.
        return new ProductData(productId);
    }
}
