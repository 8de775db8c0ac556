/*
 * Lazily loads the basic config once from a raw resource on the activity Yodo1Builder holds, then
 * answers key lookups from memory.
 */
package com.drateno.android.sdk.kit;

import android.app.Activity;

import com.drateno.android.sdk.Yodo1Builder;

import java.io.InputStream;
import java.util.Properties;

/**
 * The game's basic config: the raw resource drateno_games_config, read from the game's activity
 * on first use.
 */
public class YPropertiesUtils {
    private static final YPropertiesUtils instance = new YPropertiesUtils();
    /**
     * Stays null until a load succeeds; after that it is never reloaded.
     */
    private Properties basicConfig;

    public static YPropertiesUtils getInstance() {
        return instance;
    }

    /**
     * Synchronized, so two first callers on different threads cannot both load the config. A
     * failed load leaves the field null, so the next call tries again.
     */
    public synchronized String getBasicConfigValue(String key) {
        if (basicConfig == null) {
            Activity activity = Yodo1Builder.getInstance().getActivity();
            // Without an activity, every key reads as null and nothing is cached.
            if (activity == null) {
                YLog.e("YPropertiesUtils", "no activity to read the basic config from");
                return null;
            }
            Properties properties = new Properties();
            // If the resource is missing, RR.identifier gives 0. openRawResource then throws, and
            // the catch returns null for this call.
            try (InputStream in = activity.getResources().openRawResource(RR.identifier(activity, "drateno_games_config", "raw"))) {
                properties.load(in);
            } catch (Exception e) {
                YLog.i("YPropertiesUtils", e);
                return null;
            }
            basicConfig = properties;
        }
        return basicConfig.getProperty(key);
    }
}
