/*
 * Stand-in for vivo's ads SDK, which no registry serves: only the members the vivo ads adapter
 * calls.
 */
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError error);
}
