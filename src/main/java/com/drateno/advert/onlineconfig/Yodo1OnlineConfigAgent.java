/*
 * Looks up per-network ad settings in the basic config, keyed by ad type, platform name and
 * setting name.
 */
package com.drateno.advert.onlineconfig;

import android.content.Context;

import com.drateno.android.sdk.kit.YPropertiesUtils;

public class Yodo1OnlineConfigAgent {
    /**
     * Constants whose names become the first part of a config key.
     */
    public enum AdvertType {
        Platform_VideoAd, Platform_InterstitialAd, Platform_NativeAd, Platform_SplashAd, Platform_BannerAd
    }

    /** The value of key for the platform under the ad type, kept in the basic config as type.platform.key. */
    public static String getKeyConfigParam(Context context, AdvertType type, String platform, String key) {
        // The enum's name is used as written, so Platform_VideoAd with platform "vivo" and key
        // "AppId" reads "Platform_VideoAd.vivo.AppId". The context argument is not read. A missing
        // key, or a config that cannot load, gives null.
        return YPropertiesUtils.getInstance().getBasicConfigValue(type + "." + platform + "." + key);
    }
}
