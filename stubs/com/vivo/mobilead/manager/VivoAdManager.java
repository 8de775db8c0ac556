/*
 * Stand-in for vivo's ads SDK, which no registry serves: only the members the vivo ads adapter
 * calls.
 */
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    /** When set, init and every ad load fail with this error. */
    public static VivoAdError error;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        if (error != null) {
            callback.failed(error);
        } else {
            callback.suceess();
        }
    }
}
