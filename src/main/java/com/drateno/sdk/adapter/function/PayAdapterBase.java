/*
 * Abstract payment functions a channel adapter supplies: order extra data, version, a query check,
 * paying and recovering missed orders.
 */
package com.drateno.sdk.adapter.function;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKRequestProductCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;

import org.w3c.dom.Element;

public abstract class PayAdapterBase {
    /**
     * Builds a channel-specific string from the order and the player; the example prints it before
     * paying.
     */
    public abstract String createOrderExtra(ChannelPayInfo channelPayInfo, User user);

    public abstract String getChannelVersion(Activity act);

    public abstract boolean needQueryOrder(Activity act);

    /**
     * element is a DOM Element. The example passes null along with an empty orderUrl.
     */
    public abstract void pay(Activity act, ChannelPayInfo channelPayInfo, Element element, String orderUrl, User user, ChannelSDKPayCallback payCallback);

    /**
     * Missed orders come back as ProductData through the callback; the boolean is returned
     * separately.
     */
    public abstract boolean queryMissOrder(Activity activity, ChannelSDKRequestProductCallback requestCallback);
}
