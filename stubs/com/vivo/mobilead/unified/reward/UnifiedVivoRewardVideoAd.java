/*
 * Stand-in for vivo's ads SDK, which no registry serves: only the members the vivo ads adapter
 * calls. Ads report on the main thread after the call, as the SDK does.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

/** Loads ready, or fails with VivoAdManager.error; a shown video is watched to the end and rewarded. */
public class UnifiedVivoRewardVideoAd {
    private final AdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("UnifiedVivoRewardVideoAd", "loadAd " + params);
        VivoAdManager.report(listener::onAdReady, listener::onAdFailed);
    }

    public void showAd(Activity activity) {
        // Shows nothing and always rewards, where vivo's SDK plays a video that the user may quit
        // before the reward.
        handler.post(() -> {
            listener.onAdShow();
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }
}
