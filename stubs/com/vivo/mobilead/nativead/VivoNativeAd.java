/*
 * Stand-in for vivo's ads SDK, which no registry serves: only the members the vivo ads adapter
 * calls. Ads report on the main thread after the call, as the SDK does.
 */
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.VivoAdManager;

import java.util.ArrayList;
import java.util.List;

/** Loads the responses a caller set, or no ad while there are none or VivoAdManager.error is set. */
public class VivoNativeAd {
    public static final List<NativeResponse> responses = new ArrayList<>();
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("VivoNativeAd", "loadAd " + params);
        final List<NativeResponse> loaded = new ArrayList<>(responses);
        VivoAdManager.report(() -> {
            if (loaded.isEmpty()) {
                listener.onNoAD(new AdError(0, "no ad"));
                return;
            }
            for (NativeResponse response : loaded) {
                response.listener = listener;
            }
            listener.onADLoaded(loaded);
        }, error -> listener.onNoAD(new AdError(error.getCode(), error.getMsg())));
    }
}
