/*
 * Stand-in for vivo's ads SDK, which no registry serves: only the members the vivo ads adapter
 * calls.
 */
package com.vivo.mobilead.model;

/** What the ads SDK may use on the device. */
public abstract class VCustomController {
    public abstract String getImei();

    public abstract boolean isCanUseLocation();

    public abstract VLocation getLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUseImsi();

    public abstract boolean isCanUseApplist();

    public abstract boolean isCanPersonalRecommend();
}
