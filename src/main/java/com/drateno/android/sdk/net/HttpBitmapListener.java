/*
 * Receives either a decoded bitmap, or the HTTP status and a message on failure.
 */
package com.drateno.android.sdk.net;

import android.graphics.Bitmap;

public interface HttpBitmapListener {
    void onSuccess(int statusCode, Bitmap bitmap);

    void onFailure(int statusCode, String errMsg);
}
