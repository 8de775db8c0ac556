/*
 * Test double that implements every channel and ad callback, turning each call into one
 * space-joined text line. Tests compare the lines list with expected strings. Each line is paired
 * with a flag saying whether the callback ran on the main thread. Both lists are synchronized
 * lists, so callbacks arriving on other threads can add to them too. The static helpers drain
 * Robolectric's paused main looper and read what a log tag captured.
 */
package com.drateno;

import android.os.Looper;

import com.drateno.advert.Yodo1AdCallback;
import com.drateno.advert.Yodo1AdInitializeCallback;
import com.drateno.advert.Yodo1ReloadCallback;
import com.drateno.android.sdk.constants.ProductData;
import com.drateno.sdk.adapter.callback.ChannelSDKIndentifyUserCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKLoginCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKRequestProductCallback;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

/** Records every callback the adapters give, one line each, with the thread it came on. */
public class Calls implements ChannelSDKLoginCallback, ChannelSDKPayCallback, ChannelSDKRequestProductCallback,
        ChannelSDKIndentifyUserCallback, Yodo1AdInitializeCallback, Yodo1ReloadCallback, Yodo1AdCallback {
    /**
     * Index i of lines and index i of onMainThread describe the same callback.
     */
    public final List<String> lines = Collections.synchronizedList(new ArrayList<>());
    public final List<Boolean> onMainThread = Collections.synchronizedList(new ArrayList<>());

    private void add(Object... parts) {
        // Looper.myLooper() is null on a plain worker thread, so such calls record false.
        onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
        // String.valueOf turns null into "null" and a list into "[a, b]". For example,
        // add("onEvent", 4, "vivo") gives "onEvent 4 vivo". An empty message leaves two spaces, as
        // in "onAdError 0  vivo".
        lines.add(java.util.Arrays.stream(parts).map(String::valueOf).collect(Collectors.joining(" ")));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the tag logged, one message each. */
    public static List<String> logs(String tag) {
        // Returns the messages logged under that tag, in order, from Robolectric's captured log.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Override
    public void onLogin(String token, String openId, String extra) {
        add("onLogin", token, openId, extra);
    }

    @Override
    public void onFailed(int code, int errorCode, String message) {
        add("onFailed", code, errorCode, message);
    }

    @Override
    public void onResult(int code, int errorCode, String response) {
        add("onResult", code, errorCode, response);
    }

    @Override
    public void onResult(int code, List<ProductData> products) {
        // Each product becomes productId:orderId:response inside the list's brackets.
        add("onResult", code, products.stream().map(p -> p.getProductId() + ":" + p.getOrderId() + ":" + p.getResponse()).collect(Collectors.toList()));
    }

    @Override
    public void onResult(int code, int errorCode, IndentifyUserInfo userInfo) {
        // Only the age is kept from the info object.
        add("onResult", code, errorCode, userInfo.getAge());
    }

    @Override
    public void onInitializeSuccess(String advertCode) {
        add("onInitializeSuccess", advertCode);
    }

    @Override
    public void onInitializeFailed(int errorCode, int sdkCode, String errorMsg, String advertCode) {
        add("onInitializeFailed", errorCode, sdkCode, errorMsg, advertCode);
    }

    @Override
    public void onReloadSuccess(String advertCode) {
        add("onReloadSuccess", advertCode);
    }

    @Override
    public void onReloadFailed(int errorCode, int sdkCode, String errorMsg, String advertCode) {
        add("onReloadFailed", errorCode, sdkCode, errorMsg, advertCode);
    }

    @Override
    public void onEvent(int eventCode, String advertCode) {
        add("onEvent", eventCode, advertCode);
    }

    @Override
    public void onAdError(int errorCode, String errorMsg, String advertCode) {
        add("onAdError", errorCode, errorMsg, advertCode);
    }
}
