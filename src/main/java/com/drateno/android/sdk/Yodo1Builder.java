/*
 * Single shared holder for the game's current activity. The config reader takes its activity from
 * here, so the host sets it before anything reads config.
 */
package com.drateno.android.sdk;

import android.app.Activity;

/**
 * Holds the game's current activity, which the host hands in.
 */
public class Yodo1Builder {
    private static final Yodo1Builder instance = new Yodo1Builder();
    /**
     * Null until setActivity runs. Each call replaces the previous activity.
     */
    private Activity activity;

    public static Yodo1Builder getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
