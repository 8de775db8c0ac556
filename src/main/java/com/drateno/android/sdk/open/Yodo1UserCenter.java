/*
 * Keeps the signed-in channel account's token and open id in static fields that every instance
 * shares. Empty strings mean signed out.
 */
package com.drateno.android.sdk.open;

import android.app.Activity;

import com.drateno.android.sdk.kit.YLog;

/**
 * The channel account signed in to the SDK's user center.
 */
public class Yodo1UserCenter {
    public static String token = "";
    public static String openId = "";

    public Yodo1UserCenter() {
    }

    /**
     * Resets both fields to empty, the same as the signed-out starting state.
     */
    public void logout(Activity activity) {
        YLog.i("Yodo1UserCenter", "logout, openId:" + openId);
        token = "";
        openId = "";
    }
}
