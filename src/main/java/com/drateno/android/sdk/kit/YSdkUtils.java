/*
 * Reads the SDK mode from config and derives the activity's orientation as a word.
 */
package com.drateno.android.sdk.kit;

import android.app.Activity;
import android.content.res.Configuration;

public class YSdkUtils {
    /** The SDK mode from the basic config: "online" for an online game. */
    public static String getSdkMode() {
        return YPropertiesUtils.getInstance().getBasicConfigValue("sdk_mode");
    }

    public static String getProjectOrient(Activity activity) {
        int orientation = activity.getResources().getConfiguration().orientation;
        // Anything other than portrait, including undefined or square, is reported as "landscape".
        return orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape";
    }
}
