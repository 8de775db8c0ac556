/*
 * Stand-in for vivo's union SDK (sign-in, billing, account), which no registry serves: only the
 * members the vivo channel adapters call. What the service answers is a plain static setting
 * that a caller may set.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";

    /** The vivo account that signs in: login cancels while accountOpenId is null. */
    public static String accountName, accountOpenId, accountToken;
    /** What payV2 answers: 0 paid, -1 cancelled, anything else failed. Unpaid unless set. */
    public static int payResultCode = -1;
    /** The orders vivo holds as paid but not completed. */
    public static final List<OrderResultInfo> missOrders = new ArrayList<>();
    /** The real-name check: null fails, else whether the user is verified, with realNameAge. */
    public static Boolean realName;
    public static int realNameAge;
    /** Whether the user confirms exit. */
    public static boolean exitConfirm = true;

    public static VivoAccountCallback accountCallback;
    public static MissOrderEventHandler missOrderEventHandler;

    public static void onPrivacyAgreed(Activity activity) {
        Log.i(TAG, "onPrivacyAgreed " + activity);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void registerMissOrderEventHandler(Activity activity, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    /** Reports on the main thread after the call, as vivo's sign-in screen does. */
    public static void login(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (accountOpenId == null) {
                accountCallback.onVivoAccountLoginCancel();
            } else {
                accountCallback.onVivoAccountLogin(accountName, accountOpenId, accountToken);
            }
        });
    }

    /**
     * Ignores openId and hands over every held order at once, on the caller's thread.
     */
    public static void queryMissOrderResult(String openId) {
        if (missOrderEventHandler != null) {
            missOrderEventHandler.process(new ArrayList<>(missOrders));
        }
    }

    /**
     * Answers at once on the caller's thread from payResultCode, where vivo's SDK opens its
     * payment screen and answers later.
     */
    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        Log.i(TAG, "payV2 " + payInfo);
        String transNo = payResultCode == 0 ? UUID.randomUUID().toString() : "";
        callback.onVivoPayResult(payResultCode, new OrderResultInfo(payInfo.fields.get("cpOrderNumber"), transNo));
    }

    public static void reportOrderComplete(List<String> transNos) {
        reportOrderComplete(transNos, true);
    }

    public static void reportOrderComplete(List<String> transNos, boolean missOrder) {
        Log.i(TAG, "reportOrderComplete " + transNos + " missOrder:" + missOrder);
        missOrders.removeIf(order -> transNos.contains(order.getTransNo()));
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        if (realName == null) {
            callback.onGetRealNameInfoFailed();
        } else {
            callback.onGetRealNameInfoSucc(realName, realNameAge);
        }
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        Log.i(TAG, "reportRoleInfo " + roleInfo);
    }

    /**
     * Only logs, where vivo's SDK opens the page asked for.
     */
    public static void jumpTo(VivoConstants.JumpType jumpType) {
        Log.i(TAG, "jumpTo " + jumpType);
    }

    /**
     * Answers at once from exitConfirm with no dialog, where vivo's SDK asks the user.
     */
    public static void exit(Activity activity, VivoExitCallback callback) {
        if (exitConfirm) {
            callback.onExitConfirm();
        } else {
            callback.onExitCancel();
        }
    }
}
