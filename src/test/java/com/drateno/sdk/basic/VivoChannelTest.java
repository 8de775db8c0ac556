/*
 * Robolectric tests for the vivo adapters: setup, login and real-name checks, signed payments,
 * missed-order recovery, and the forum and exit UI. The vivo SDK is driven through public static
 * fields on VivoUnionSDK: the signed-in account, the pay result code, the real-name answer, exit
 * confirmation and missed orders. Results are checked as exact strings in calls.lines and
 * logs("VivoUnionSDK"). The adapters share static state (VivoConfig, VivoAccountAdapter.openId and
 * token, VivoChannelAdapter.missOrders), so start() clears all of it before the adapters are
 * created for each test.
 */
package com.drateno.sdk.basic;

import android.app.Activity;
import android.content.Context;

import com.drateno.Calls;
import com.drateno.android.sdk.Yodo1Builder;
import com.drateno.android.sdk.kit.YSharedPreferences;
import com.drateno.android.sdk.open.Yodo1UserCenter;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;

import static com.drateno.Calls.idle;
import static com.drateno.Calls.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VivoChannelTest {
    /**
     * JUnit builds a new test object for each test method, so these instances carry nothing
     * between tests; only the statics need the resets in start().
     */
    private final VivoBasicAdapter basic = new VivoBasicAdapter();
    private final VivoAccountAdapter account = new VivoAccountAdapter();
    private final VivoChannelAdapter channel = new VivoChannelAdapter();
    private final VivoUiAdapter ui = new VivoUiAdapter();
    private final Calls calls = new Calls();
    /**
     * Role id 10001, name and level 12 fill submitUser's reportRoleInfo line, and the id is the
     * extInfo in the pay signature.
     */
    private final User user = new User("10001", "Player One", 12);
    private Activity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the adapters get a live
        // Activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Yodo1Builder.getInstance().setActivity(activity);
        // Statics outlive a test in the same JVM, so every value the tests set is reset here;
        // payResultCode -1 makes pay report a cancel unless a test changes it.
        VivoUnionSDK.accountName = VivoUnionSDK.accountOpenId = VivoUnionSDK.accountToken = null;
        VivoUnionSDK.payResultCode = -1;
        VivoUnionSDK.missOrders.clear();
        VivoAccountAdapter.openId = VivoAccountAdapter.token = Yodo1UserCenter.openId = "";
        VivoChannelAdapter.missOrders = null;
        VivoConfig.initialized = false;
        // Must come after the resets: it reads the config and sets VivoConfig.initialized, and
        // onActivityCreate then agrees to privacy exactly once.
        basic.onApplicationCreate(activity.getApplication());
        basic.onActivityCreate(activity);
    }

    /**
     * Sets what vivo's login will report; an empty token makes the login fail.
     */
    private void signIn(String token) {
        VivoUnionSDK.accountName = "Player One";
        VivoUnionSDK.accountOpenId = "open-7";
        VivoUnionSDK.accountToken = token;
    }

    /**
     * Price is in yuan as a double; the adapter sends cents, so 0.29 gives orderAmount=29 and 6
     * gives 600.
     */
    private static ChannelPayInfo order(String orderId, double price) {
        ChannelPayInfo order = new ChannelPayInfo();
        order.setOrderId(orderId);
        order.setProductName("Gems");
        order.setProductDesc("100 gems");
        order.setProductPrice(price);
        return order;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // %032x keeps leading zeros, which BigInteger drops, so a digest starting with a zero byte
        // still gives 32 hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void applicationCreateReadsTheBasicConfig() {
        assertEquals("105500001", VivoConfig.appId);
        assertEquals("3f9a6c2e8b1d4e7f9a0c5b2d6e8f1a3c", VivoConfig.cpKey);
        assertTrue(VivoConfig.initialized);
    }

    @Test
    public void activityCreateAgreesPrivacyAndTakesMissedOrders() {
        assertEquals(1, logs("VivoUnionSDK").stream().filter(m -> m.startsWith("onPrivacyAgreed")).count());
        VivoUnionSDK.missOrders.add(new OrderResultInfo("ORDER-1", "T-1"));
        // The queued orders reach the callback registered during activity creation, which stores
        // them in VivoChannelAdapter.missOrders.
        VivoUnionSDK.queryMissOrderResult("open-7");
        assertEquals("ORDER-1", VivoChannelAdapter.missOrders.get(0).getCpOrderNumber());
    }

    @Test
    public void loginReportsTheVivoAccountOnTheMainThreadAndAsksForMissedOrders() {
        signIn("token-7");
        VivoUnionSDK.missOrders.add(new OrderResultInfo("ORDER-1", "T-1"));
        account.login(activity, false, "", calls);
        idle();
        // The callback name comes first, then the token and the open id.
        assertEquals(Arrays.asList("onLogin token-7 open-7 "), calls.lines);
        assertEquals(Arrays.asList(true), calls.onMainThread);
        // Login also asks vivo for missed orders, so the order queued before login lands in the
        // adapter's list.
        assertEquals(1, VivoChannelAdapter.missOrders.size());
    }

    @Test
    public void loginFailsOnCancelAndWithoutToken() {
        // With nothing signed in, the result is onFailed 1 0 (cancel); after signIn("") the empty
        // token gives onFailed 0 0.
        account.login(activity, false, "", calls);
        idle();
        signIn("");
        account.login(activity, false, "", calls);
        idle();
        assertEquals(Arrays.asList("onFailed 1 0 ", "onFailed 0 0 "), calls.lines);
    }

    @Test
    public void unrequestedLoginAndLogoutGoToTheUserCenter() {
        signIn("token-7");
        account.login(activity, false, "", calls);
        VivoUnionSDK.accountCallback.onVivoAccountLogout(0);
        // The pending login was dropped: vivo's login now signs in to the user center instead.
        idle();
        // No callback reaches calls, yet the open id reaches Yodo1UserCenter; the second logout
        // sets it back to "".
        assertEquals(Collections.emptyList(), calls.lines);
        assertEquals("open-7", Yodo1UserCenter.openId);
        VivoUnionSDK.accountCallback.onVivoAccountLogout(0);
        assertEquals("", Yodo1UserCenter.openId);
    }

    @Test
    public void realNameCheck() {
        // A real name with age 20 gives onResult 1 1 20; false and null (no answer) both give
        // onResult 0 0 0.
        VivoUnionSDK.realName = true;
        VivoUnionSDK.realNameAge = 20;
        account.indentifyUser(activity, "", calls);
        VivoUnionSDK.realName = false;
        account.indentifyUser(activity, "", calls);
        VivoUnionSDK.realName = null;
        account.indentifyUser(activity, "", calls);
        assertEquals(Arrays.asList("onResult 1 1 20", "onResult 0 0 0", "onResult 0 0 0"), calls.lines);
    }

    @Test
    public void submitUserReportsTheRole() {
        // The role fields come from user; both service-area fields are 0.
        account.submitUser(activity, user);
        assertTrue(logs("VivoUnionSDK").contains("reportRoleInfo roleId=10001 roleLevel=12 roleName=Player One serviceAreaId=0 serviceAreaName=0"));
    }

    @Test
    public void orderExtraRoundsTheAmountToCents() {
        signIn("token-7");
        // Login first, so that channelUserid is the open id open-7.
        account.login(activity, false, "", calls);
        idle();
        // 0.29 becomes 29 cents, and extInfo is the cp order id; the fields are joined with & in
        // this fixed order and not URL-encoded, so the space in "100 gems" stays.
        assertEquals("orderAmount=29&orderTitle=Gems&orderDesc=100 gems&extInfo=ORDER-1&game_type=online&channelUserid=open-7",
                channel.createOrderExtra(order("ORDER-1", 0.29), user));
    }

    @Test
    public void paidOrderIsSignedReportedAndCompleted() throws Exception {
        // Result code 0 means the order was paid.
        VivoUnionSDK.payResultCode = 0;
        channel.pay(activity, order("ORDER-1", 6), null, "", user, calls);
        // The expected signature: the keys in alphabetical order as key=value joined by &, then
        // the md5 of the cp key appended, all hashed with md5; price 6 becomes orderAmount=600.
        String signature = md5("appId=105500001&balance=user余额&cpOrderNumber=ORDER-1&extInfo=10001"
                + "&notifyUrl=https://payment.example/payment/channel/vivo/callback&orderAmount=600&productDesc=100 gems"
                + "&productName=Gems&serverName=example&" + md5("3f9a6c2e8b1d4e7f9a0c5b2d6e8f1a3c"));
        // Index 1 is the pay call; index 0 holds an earlier SDK line.
        assertTrue(logs("VivoUnionSDK").get(1).contains("vivoSignature=" + signature));
        // A limit of 4 keeps the JSON in one piece even if it holds spaces.
        String[] result = calls.lines.get(0).split(" ", 4);
        assertEquals("onResult 1 0", result[0] + " " + result[1] + " " + result[2]);
        // The trans number is read back from the result, so the test does not depend on how it was
        // made.
        String transNo = new JSONObject(result[3]).getString("channelOrderId");
        // After a paid result the order is reported complete, with missOrder false because it came
        // from a live payment.
        assertEquals("reportOrderComplete [" + transNo + "] missOrder:false", logs("VivoUnionSDK").get(2));
    }

    @Test
    public void unpaidOrderReportsCancelOrFailure() {
        // payResultCode is still -1 from start(), so the result is onResult 2 -1 (cancel); code 3
        // gives onResult 0 3 (failure); both carry an empty transNo.
        channel.pay(activity, order("ORDER-1", 6), null, "", user, calls);
        VivoUnionSDK.payResultCode = 3;
        channel.pay(activity, order("ORDER-2", 6), null, "", user, calls);
        assertEquals(Arrays.asList("onResult 2 -1 {cpOrderNumber=ORDER-1, transNo=}", "onResult 0 3 {cpOrderNumber=ORDER-2, transNo=}"), calls.lines);
    }

    @Test
    public void missedOrdersAreMatchedToTheCachedOnesAndCompleted() {
        // Orders cached from earlier purchases: ORDER-1 has a product and a channel order id,
        // ORDER-2 has no channel id.
        activity.getSharedPreferences(YSharedPreferences.FILE_NAME, Context.MODE_PRIVATE).edit().putString("MissOrderProductData",
                "[{productId:'gems', orderId:'ORDER-1', channelOrderId:'T-1'}, {productId:'coins', orderId:'ORDER-2'}]").commit();
        // ORDER-1 matches the cache; ORDER-3 has no cached entry.
        VivoUnionSDK.missOrders.addAll(Arrays.asList(new OrderResultInfo("ORDER-1", "T-1"), new OrderResultInfo("ORDER-3", "T-3")));
        VivoUnionSDK.queryMissOrderResult("open-7");
        // true because vivo's orders are already on hand; the result is asserted after idle().
        assertTrue(channel.queryMissOrder(activity, calls));
        idle();
        // Only the matched order is returned, as productId:orderId:extra JSON.
        assertEquals(Arrays.asList("onResult 1 [gems:ORDER-1:{\"channelOrderId\":\"T-1\"}]"), calls.lines);
        // ORDER-1 is gone from vivo's list while unmatched ORDER-3 stays, and the adapter's list
        // was consumed back to null.
        assertEquals("[{cpOrderNumber=ORDER-3, transNo=T-3}]", VivoUnionSDK.missOrders.toString());
        assertNull(VivoChannelAdapter.missOrders);
    }

    @Test
    public void missedOrdersWithoutVivoOrdersOrActivity() {
        VivoUnionSDK.missOrders.add(new OrderResultInfo("ORDER-1", "T-1"));
        // None from vivo yet: it asks vivo again.
        assertFalse(channel.queryMissOrder(activity, calls));
        // false means no result yet; the query filled the adapter's list with vivo's single order.
        assertEquals(1, VivoChannelAdapter.missOrders.size());
        Yodo1Builder.getInstance().setActivity(null);
        // With no activity registered the query returns true and reports an empty list, although
        // the adapter still holds an order.
        assertTrue(channel.queryMissOrder(activity, calls));
        idle();
        assertEquals(Arrays.asList("onResult 1 []"), calls.lines);
    }

    @Test
    public void communityAndExit() {
        ui.openBBS(activity);
        ui.openCommunity(activity, calls);
        // Both calls open vivo's forum; index 0 is skipped as in the pay test.
        assertEquals(Arrays.asList("jumpTo FORUM", "jumpTo FORUM"), logs("VivoUnionSDK").subList(1, 3));
        ui.exit(activity, calls);
        VivoUnionSDK.exitConfirm = false;
        ui.exit(activity, calls);
        // Set back because start() does not reset exitConfirm.
        VivoUnionSDK.exitConfirm = true;
        // openCommunity reports 1 0, the confirmed exit 1 0, and the declined exit 2 0.
        assertEquals(Arrays.asList("onResult 1 0 ", "onResult 1 0 ", "onResult 2 0 "), calls.lines);
    }
}
