/*
 * Runs the vivo channel's basic, account, pay and advert adapters end to end on a Robolectric
 * activity and prints each callback they deliver. The single test builds an activity and hands it
 * to Yodo1Builder, so that config reads can find resources. It then runs the application and
 * activity create hooks, signs in, places an order, asks for missed orders, and walks the
 * interstitial and video ad flows. After each step that may answer later, it drains the main
 * looper so queued callbacks print before the next step. The class is itself every callback, so
 * all results land in one place.
 */
package com.drateno.start;

import android.app.Activity;
import android.os.Looper;

import com.drateno.advert.Yodo1AdCallback;
import com.drateno.advert.Yodo1AdInitializeCallback;
import com.drateno.advert.Yodo1ReloadCallback;
import com.drateno.advert.adapter.AdvertAdaptervivo;
import com.drateno.android.sdk.Yodo1Builder;
import com.drateno.android.sdk.constants.ProductData;
import com.drateno.sdk.adapter.callback.ChannelSDKLoginCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKRequestProductCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.basic.VivoAccountAdapter;
import com.drateno.sdk.basic.VivoBasicAdapter;
import com.drateno.sdk.basic.VivoChannelAdapter;
import com.drateno.sdk.basic.VivoUiAdapter;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the part of the game's SDK core that loads the vivo channel, on Robolectric's
 * Android, and prints every callback the adapters give it.
 */
@RunWith(RobolectricTestRunner.class)
public class VivoChannelStart implements ChannelSDKLoginCallback, ChannelSDKPayCallback, ChannelSDKRequestProductCallback,
        Yodo1AdInitializeCallback, Yodo1ReloadCallback, Yodo1AdCallback {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This must come before any adapter reads the basic config. YPropertiesUtils loads the
        // config from this activity on first use and returns null for every key while no activity
        // is set.
        Yodo1Builder.getInstance().setActivity(activity);
        VivoBasicAdapter basic = new VivoBasicAdapter();
        VivoAccountAdapter account = new VivoAccountAdapter();
        VivoChannelAdapter channel = new VivoChannelAdapter();
        new VivoUiAdapter();
        AdvertAdaptervivo advert = new AdvertAdaptervivo();
        // Application create runs before activity create, the order Android itself goes through
        // them.
        basic.onApplicationCreate(activity.getApplication());
        basic.onActivityCreate(activity);

        // The vivo account the user signs in with.
        VivoUnionSDK.accountName = "Player One";
        VivoUnionSDK.accountOpenId = "a1b2c3d4e5f60718";
        VivoUnionSDK.accountToken = "9f8e7d6c5b4a3921";
        // isChange is false and params is empty. The static account fields are set just above so
        // they are in place when the adapter signs in. The result comes back through onLogin or
        // onFailed on this object.
        account.login(activity, false, "", this);
        // Robolectric's main looper is paused, so callbacks posted to it run only here, before the
        // pay step starts.
        idle();

        // Player id "10001", nickname "Player One", level 12.
        User user = new User("10001", "Player One", 12);
        ChannelPayInfo order = new ChannelPayInfo();
        order.setOrderId("ORDER-0001");
        order.setProductName("100 Gems");
        order.setProductDesc("A pouch of 100 gems");
        order.setProductPrice(6.0);
        // createOrderExtra builds its string from the order and the player; printing it shows what
        // pay will carry.
        System.out.println("order extra: " + channel.createOrderExtra(order, user));
        // No XML element and an empty order URL are passed. The outcome arrives through the
        // three-argument onResult.
        channel.pay(activity, order, null, "", user, this);
        // The boolean return is printed directly. Any missed orders come separately through the
        // list overload of onResult.
        System.out.println("queryMissOrder: " + channel.queryMissOrder(activity, this));
        idle();

        // Each ad type runs init, then reload, then show, with an idle after each stage. The
        // adapter tests show that showing before a load finishes gives onAdError instead of
        // events.
        advert.initSdk(activity, this);
        advert.initInterstitialAd(activity, this);
        advert.reloadInterstitialAdvert(activity, this);
        idle();
        // The method name is spelled as AdapterAdvertBase declares it.
        advert.showIntersititalAdvert(activity, this);
        idle();
        advert.initVideoAd(activity, this);
        advert.reloadVideoAdvert(activity, this);
        idle();
        advert.showVideoAdvert(activity, this);
        idle();
    }

    /**
     * Runs every task queued on the main looper, including callbacks the adapters posted there.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void onLogin(String token, String openId, String extra) {
        System.out.println("login: onLogin token=" + token + " openId=" + openId);
    }

    /**
     * Only login failures arrive here, as both a result code and an error code plus a message.
     */
    @Override
    public void onFailed(int code, int errorCode, String message) {
        System.out.println("login: onFailed " + code + ", " + errorCode + ", " + message);
    }

    /**
     * Pay results come here. The overload is told apart from the missed-order one by its (int,
     * int, String) parameters.
     */
    @Override
    public void onResult(int code, int errorCode, String response) {
        System.out.println("pay: onResult " + code + ", " + errorCode + ", " + response);
    }

    @Override
    public void onResult(int code, List<ProductData> products) {
        // Prints only the product count, not the products themselves.
        System.out.println("missed orders: onResult " + code + ", " + products.size() + " products");
    }

    @Override
    public void onInitializeSuccess(String advertCode) {
        System.out.println("ads: onInitializeSuccess " + advertCode);
    }

    @Override
    public void onInitializeFailed(int errorCode, int sdkCode, String errorMsg, String advertCode) {
        System.out.println("ads: onInitializeFailed " + errorCode + ", " + sdkCode + ", " + errorMsg);
    }

    @Override
    public void onReloadSuccess(String advertCode) {
        System.out.println("ads: onReloadSuccess " + advertCode);
    }

    @Override
    public void onReloadFailed(int errorCode, int sdkCode, String errorMsg, String advertCode) {
        System.out.println("ads: onReloadFailed " + errorCode + ", " + sdkCode + ", " + errorMsg);
    }

    /**
     * Event codes are printed raw; the adapter tests list the sequences each ad type produces.
     */
    @Override
    public void onEvent(int eventCode, String advertCode) {
        System.out.println("ads: onEvent " + eventCode + " " + advertCode);
    }

    @Override
    public void onAdError(int errorCode, String errorMsg, String advertCode) {
        System.out.println("ads: onAdError " + errorCode + ", " + errorMsg);
    }
}
