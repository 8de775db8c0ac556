/*
 * Reports a channel login's token and open id, or codes and a message on failure.
 */
package com.drateno.sdk.adapter.callback;

public interface ChannelSDKLoginCallback {
    void onLogin(String token, String openId, String extra);

    void onFailed(int code, int errorCode, String message);
}
