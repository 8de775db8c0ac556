/*
 * Copies a channel login's token and open id into the shared Yodo1UserCenter state.
 */
package com.drateno.android.sdk.helper;

import android.app.Activity;

import com.drateno.android.sdk.kit.YLog;
import com.drateno.android.sdk.open.Yodo1UserCenter;

public class Yodo1AccountHelper {
    public Yodo1AccountHelper() {
    }

    /** Signs the channel account in to the user center. */
    public void loginOps(Activity activity, boolean isLogin, String token, String openId, String extra) {
        // isLogin only reaches the log line. It does not decide whether the token is stored.
        YLog.i("Yodo1AccountHelper", "loginOps, isLogin:" + isLogin + " openId:" + openId);
        Yodo1UserCenter.token = token;
        // The values are stored as given, null included, overwriting any earlier sign-in.
        Yodo1UserCenter.openId = openId;
    }
}
