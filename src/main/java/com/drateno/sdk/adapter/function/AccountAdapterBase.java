/*
 * Abstract account functions each channel adapter supplies: support check, login, identity check
 * and submitting the player.
 */
package com.drateno.sdk.adapter.function;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKIndentifyUserCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKLoginCallback;
import com.drateno.sdk.adapter.entity.User;

public abstract class AccountAdapterBase {
    public abstract boolean hasSupport();

    /**
     * Passes isChange and params through. The boolean is returned at once, while the login result
     * arrives later through the callback.
     */
    public abstract boolean login(Activity activity, boolean isChange, String params, ChannelSDKLoginCallback loginCallback);

    public abstract boolean indentifyUser(Activity activity, String params, ChannelSDKIndentifyUserCallback indentifyCallback);

    public abstract void submitUser(Activity activity, User user);
}
