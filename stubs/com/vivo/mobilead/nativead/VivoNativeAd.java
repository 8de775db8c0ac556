/*
 * Stand-in for vivo's ads SDK, which no registry serves: only the members the vivo ads adapter
 * calls. Ads report on the main thread after the call, as the SDK does.
 */
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.ArrayList;
import java.util.List;

/** Loads the responses a caller set, or no ad while there are none or VivoAdManager.error is set. */
public class VivoNativeAd {
    public static final List<NativeResponse> responses = new ArrayList<>();
    private final NativeAdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("VivoNativeAd", "loadAd " + params);
        final VivoAdError error = VivoAdManager.error;
        final List<NativeResponse> loaded = new ArrayList<>(responses);
        handler.post(() -> {
            if (error != null) {
                listener.onNoAD(new AdError(error.getCode(), error.getMsg()));
            } else if (loaded.isEmpty()) {
                listener.onNoAD(new AdError(0, "no ad"));
            } else {
                for (NativeResponse response : loaded) {
                    response.listener = listener;
                }
                listener.onADLoaded(loaded);
            }
        });
    }
}
