/*
 * Reports a code and the list of products found, such as missed orders.
 */
package com.drateno.sdk.adapter.callback;

import com.drateno.android.sdk.constants.ProductData;

import java.util.List;

public interface ChannelSDKRequestProductCallback {
    void onResult(int code, List<ProductData> products);
}
