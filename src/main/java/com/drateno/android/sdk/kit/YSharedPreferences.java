/*
 * Reads strings from the SDK's private SharedPreferences file.
 */
package com.drateno.android.sdk.kit;

import android.content.Context;

public class YSharedPreferences {
    /** The SDK's SharedPreferences file. */
    public static final String FILE_NAME = "drateno_sdk";

    public static String getString(Context context, String key) {
        // A missing key gives the empty string rather than null.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
