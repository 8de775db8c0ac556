/*
 * Abstract UI functions a channel adapter supplies: community, forum and exit.
 */
package com.drateno.sdk.adapter.function;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;

public abstract class UIAdapterBase {
    public abstract boolean hasCommunity();

    public abstract void openBBS(Activity act);

    public abstract void openCommunity(Activity act, ChannelSDKPayCallback payCallback);

    /**
     * The exit result is reported through a pay callback.
     */
    public abstract void exit(Activity act, ChannelSDKPayCallback payCallback);
}
