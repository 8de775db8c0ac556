/*
 * Routes UI requests to the vivo union SDK: both community entry points open the forum page, and
 * exit shows the SDK's exit dialog and forwards the user's choice. Callbacks use status 1 for
 * confirmed or done and 2 for cancelled, always with code 0 and an empty message.
 */
package com.drateno.sdk.basic;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.drateno.android.sdk.kit.YLog;
import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;
import com.drateno.sdk.adapter.function.UIAdapterBase;

public class VivoUiAdapter extends UIAdapterBase {
    public VivoUiAdapter() {
    }

    @Override
    public boolean hasCommunity() {
        return true;
    }

    @Override
    public void openBBS(Activity act) {
        YLog.i("ChannelAdaptervivo", "openBBS");
        VivoUnionSDK.jumpTo(VivoConstants.JumpType.FORUM);
    }

    @Override
    public void openCommunity(Activity act, final ChannelSDKPayCallback payCallback) {
        YLog.i("ChannelAdaptervivo", "openCommunity");
        // Success is reported right after the jump call, not after the forum is shown, and only
        // when a callback was given.
        VivoUnionSDK.jumpTo(VivoConstants.JumpType.FORUM);
        if (payCallback != null) {
            payCallback.onResult(1, 0, "");
        }

    }

    @Override
    public void exit(Activity act, final ChannelSDKPayCallback payCallback) {
        YLog.i("ChannelAdaptervivo", "exit.");
        // Nothing is reported until the user answers the dialog; a null callback is allowed and
        // simply gets no result.
        VivoUnionSDK.exit(act, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                YLog.i("ChannelAdaptervivo", " exit,onExitCancel");
                if (payCallback != null) {
                    payCallback.onResult(2, 0, "");
                }

            }

            @Override
            public void onExitConfirm() {
                YLog.i("ChannelAdaptervivo", " exit,onExitConfirm.");
                if (payCallback != null) {
                    payCallback.onResult(1, 0, "");
                }

            }
        });
    }
}
