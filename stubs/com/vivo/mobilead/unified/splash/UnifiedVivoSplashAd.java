/*
 * Stand-in for vivo's ads SDK, which no registry serves: only the members the vivo ads adapter
 * calls. Ads report on the main thread after the call, as the SDK does.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

/** Loads a plain view, or fails with VivoAdManager.error; the view is shown for SHOW_MILLIS, then times over. */
public class UnifiedVivoSplashAd {
    public static final long SHOW_MILLIS = 3000;
    private final AdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.params = params;
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("UnifiedVivoSplashAd", "loadAd " + params);
        VivoAdManager.report(() -> {
            // A blank view with no ad in it, and onAdSkip is never called, where vivo's splash
            // shows the ad with a way to skip it.
            View view = new View(activity);
            view.setOnClickListener(v -> listener.onAdClick());
            listener.onAdReady(view);
            listener.onAdShow();
            handler.postDelayed(listener::onAdTimeOver, SHOW_MILLIS);
        }, listener::onAdFailed);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
