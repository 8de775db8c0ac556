/*
 * Reads named config parameters from the basic config and falls back to a default.
 */
package com.drateno.android.sdk.onlineconfig;

import android.text.TextUtils;

import com.drateno.android.sdk.kit.YPropertiesUtils;

/**
 * Config parameters, kept in the basic config.
 */
public class Yodo1OnlineConfig {
    private static final Yodo1OnlineConfig instance = new Yodo1OnlineConfig();

    public static Yodo1OnlineConfig getInstance() {
        return instance;
    }

    public String getConfigParam(String key, String defaultValue) {
        String value = YPropertiesUtils.getInstance().getBasicConfigValue(key);
        // A null or empty value, including every value when the config cannot load, returns
        // defaultValue unchanged.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
