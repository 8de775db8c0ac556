/*
 * Reports a payment's outcome as two codes and a response string.
 */
package com.drateno.sdk.adapter.callback;

public interface ChannelSDKPayCallback {
    void onResult(int code, int errorCode, String response);
}
