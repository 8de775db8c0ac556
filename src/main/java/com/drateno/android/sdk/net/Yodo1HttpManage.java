/*
 * Downloads images over HTTP on a new thread per request and hands each result to the main thread.
 * The shared instance owns one Handler bound to the main looper. Every call opens its own
 * connection, decodes the body, and posts exactly one callback, either onSuccess or onFailure,
 * through that handler. A listener can therefore touch views directly without thread checks.
 */
package com.drateno.android.sdk.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.drateno.android.sdk.kit.YLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Yodo1HttpManage {
    private static final Yodo1HttpManage instance = new Yodo1HttpManage();
    /**
     * Bound to the main looper no matter which thread first touches this class, so posts always
     * run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Yodo1HttpManage getInstance() {
        return instance;
    }

    /** Downloads and decodes the image off the main thread; the listener hears the result on the main thread. */
    public void getBitmap(final String url, final HttpBitmapListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays 0 if the connection throws before a response, so onFailure gets 0 plus the
                // exception's text.
                int status = 0;
                Bitmap bitmap = null;
                String message = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    status = connection.getResponseCode();
                    // Only a 200 body is decoded. For example, a 404 gives onFailure(404, "HTTP
                    // 404").
                    if (status == HttpURLConnection.HTTP_OK) {
                        try (InputStream in = connection.getInputStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                        // decodeStream returns null for bytes that are not an image, so a 200 can
                        // still fail with "not an image".
                        message = bitmap == null ? "not an image" : null;
                    } else {
                        message = "HTTP " + status;
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    YLog.i("Yodo1HttpManage", e);
                    message = String.valueOf(e);
                }
                // Copied into final locals so the posted Runnable can capture them.
                final int statusCode = status;
                final Bitmap result = bitmap;
                final String errMsg = message;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Success is decided by the bitmap alone, not by the status code.
                        if (result != null) {
                            listener.onSuccess(statusCode, result);
                        } else {
                            listener.onFailure(statusCode, errMsg);
                        }
                    }
                });
            }
        }).start();
    }
}
