/*
 * Stand-in for vivo's ads SDK, which no registry serves: only the members the vivo ads adapter
 * calls.
 */
package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

public interface NativeAdListener {
    void onADLoaded(List<NativeResponse> responses);

    void onNoAD(AdError adError);

    void onClick(NativeResponse response);

    void onAdShow(NativeResponse response);
}
