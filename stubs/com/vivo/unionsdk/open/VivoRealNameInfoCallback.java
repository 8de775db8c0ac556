/*
 * Stand-in for vivo's union SDK (sign-in, billing, account), which no registry serves: only the
 * members the vivo channel adapters call.
 */
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean isRealName, int age);

    void onGetRealNameInfoFailed();
}
