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

import java.util.function.Consumer;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    /** When set, init and every ad load fail with this error. */
    public static VivoAdError error;

    public static VivoAdManager getInstance() {
        return instance;
    }

    /**
     * Ignores the application and config, which the SDK's init uses; here only error decides the
     * outcome.
     */
    public void init(Application application, VAdConfig config, VInitCallback callback) {
        report(callback::suceess, callback::failed);
    }

    /** Reports an init or a load on the main thread after the call: failed while error is set, else ready. */
    public static void report(Runnable ready, Consumer<VivoAdError> failed) {
        final VivoAdError result = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null) {
                failed.accept(result);
            } else {
                ready.run();
            }
        });
    }
}
