/*
 * Stand-in for vivo's ads SDK, which no registry serves: only the members the vivo ads adapter
 * calls.
 */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    /** When set, init and every ad load fail with this error. */
    public static VivoAdError error;

    public static VivoAdManager getInstance() {
        return instance;
    }

    /** Reports on the main thread after the call. */
    public void init(Application application, VAdConfig config, VInitCallback callback) {
        final VivoAdError initError = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initError != null) {
                callback.failed(initError);
            } else {
                callback.suceess();
            }
        });
    }
}
