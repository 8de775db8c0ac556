/*
 * Checks the vivo ad adapter under Robolectric: which callbacks fire and in what order, and what
 * the vivo SDK classes were asked to do. Each test gets a fresh adapter and Calls, and sets the
 * activity on Yodo1Builder. It also resets the static VivoAdManager.error and
 * VivoNativeAd.responses, which tests set to make SDK calls fail or to choose native ad content.
 * Work posted to the main looper runs only on idle(), so tests assert before and after draining
 * it. A loopback server serves PNGs whose width is in the path, so each native image can be told
 * apart.
 */
package com.drateno.advert.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drateno.Calls;
import com.drateno.android.sdk.Yodo1Builder;
import com.drateno.android.sdk.kit.RR;
import com.sun.net.httpserver.HttpServer;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import static com.drateno.Calls.idle;
import static com.drateno.Calls.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdvertAdaptervivoTest {
    /**
     * JUnit builds a new test instance per method, so each test starts with a new adapter and
     * empty call lists.
     */
    private final AdvertAdaptervivo adapter = new AdvertAdaptervivo();
    private final Calls calls = new Calls();
    private Activity activity;
    private HttpServer server;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Yodo1Builder.getInstance().setActivity(activity);
        // These statics outlive a test, so a failure or native response set up in one test must
        // not leak into the next.
        VivoAdManager.error = null;
        VivoNativeAd.responses.clear();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Runs the main thread until the condition holds, for work that other threads hand to it. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, roughly five seconds. The sleeps let worker
        // threads progress and the idle runs whatever they posted. The test fails if the condition
        // is still false.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private View view(String name) {
        return activity.findViewById(RR.id(activity, name));
    }

    private int imageWidth(String name) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) view(name)).getDrawable();
        // 0 while the view has no drawable yet, so await keeps polling until the download lands.
        return drawable == null ? 0 : drawable.getBitmap().getWidth();
    }

    /** Serves /N.png, a PNG N pixels wide, on loopback. */
    private String serveImages() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Strips every non-digit from the path, so "/8.png" becomes a bitmap 8 pixels wide.
            int width = Integer.parseInt(exchange.getRequestURI().getPath().replaceAll("\\D", ""));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // 4 pixels tall; only the width is checked.
            Bitmap.createBitmap(width, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                png.writeTo(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void initSdkNotifiesEveryWaitingCaller() {
        // Two calls before idle produce no callback, so initialization answers later. After idle
        // both waiting callers hear success. The third call answers at once, with no idle needed.
        adapter.initSdk(activity, calls);
        adapter.initSdk(activity, calls);
        assertEquals(Collections.emptyList(), calls.lines);
        idle();
        adapter.initSdk(activity, calls);
        assertEquals(Collections.nCopies(3, "onInitializeSuccess vivo"), calls.lines);
    }

    @Test
    public void initSdkFailureLetsTheNextCallTryAgain() {
        // The adapter reports code 0 and the SDK's code 40. The failure is not remembered, so the
        // next call starts over and succeeds.
        VivoAdManager.error = new VivoAdError(40, "no network");
        adapter.initSdk(activity, calls);
        idle();
        VivoAdManager.error = null;
        adapter.initSdk(activity, calls);
        idle();
        assertEquals(Arrays.asList("onInitializeFailed 0 40 no network vivo", "onInitializeSuccess vivo"), calls.lines);
    }

    @Test
    public void interstitialLoadsOnceAndShowsOnce() {
        // initInterstitialAd itself reports onInitializeSuccess, which is the first recorded line.
        adapter.initInterstitialAd(activity, calls);
        adapter.reloadInterstitialAdvert(activity, calls);
        idle();
        assertTrue(adapter.interstitialAdvertIsLoaded(activity));
        // A reload while an ad is already loaded creates no second ad object, so only one request
        // is logged.
        adapter.reloadInterstitialAdvert(activity, calls);
        idle();
        assertEquals(1, logs("UnifiedVivoInterstitialAd").size());
        // The logged request carries the interstitial position id from config.
        assertTrue(logs("UnifiedVivoInterstitialAd").get(0).contains("positionId=4e6a8c0b2d4f6a8c0e2b4d6f8a0c2e4b"));
        adapter.showIntersititalAdvert(activity, calls);
        idle();
        // With the ad consumed by the first show, this second show gets onAdError 2 with a fixed
        // message.
        adapter.showIntersititalAdvert(activity, calls);
        assertEquals(Arrays.asList("onInitializeSuccess vivo", "onReloadSuccess vivo", "onEvent 4 vivo", "onEvent 0 vivo",
                "onAdError 2 未成功预加载 vivo"), calls.lines);
    }

    @Test
    public void interstitialLoadFailure() {
        adapter.initInterstitialAd(activity, calls);
        VivoAdManager.error = new VivoAdError(7, "no fill");
        // The adapter code 6 and SDK code 7 come with a message wrapping the SDK error. Index 1 is
        // checked because index 0 is the init success.
        adapter.reloadInterstitialAdvert(activity, calls);
        idle();
        assertFalse(adapter.interstitialAdvertIsLoaded(activity));
        assertEquals("onReloadFailed 6 7 onAdFailed: VivoAdError{7, no fill} vivo", calls.lines.get(1));
    }

    @Test
    public void rewardVideoLoadsShowsAndRewards() {
        adapter.initVideoAd(activity, calls);
        // Showing before any load gives onAdError 2 at once.
        adapter.showVideoAdvert(activity, calls);
        adapter.reloadVideoAdvert(activity, calls);
        idle();
        assertTrue(adapter.videoAdvertIsLoaded(activity));
        // A loaded video reports events 3, 4, 5 and 0 in that order.
        adapter.showVideoAdvert(activity, calls);
        idle();
        VivoAdManager.error = new VivoAdError(7, "no fill");
        // A video load failure reports adapter code 2, unlike the interstitial's 6, and passes the
        // SDK's message through unchanged.
        adapter.reloadVideoAdvert(activity, calls);
        idle();
        assertTrue(logs("UnifiedVivoRewardVideoAd").get(0).contains("positionId=7a1c3e5f9b2d4c6e8a0b1d3f5e7c9a2b"));
        assertEquals(Arrays.asList("onInitializeSuccess vivo", "onAdError 2 未成功预加载 vivo", "onReloadSuccess vivo", "onEvent 3 vivo",
                "onEvent 4 vivo", "onEvent 5 vivo", "onEvent 0 vivo", "onReloadFailed 2 7 no fill vivo"), calls.lines);
    }

    @Test
    public void nativeWebAdShowsItsTextAndImages() throws Exception {
        String images = serveImages();
        // Response type 1 with icon 2.png, one image 8.png and logo 3.png. The widths 2, 8 and 3
        // later show which view got which image.
        VivoNativeAd.responses.add(new NativeResponse(1, "Title", "Desc", images + "2.png", Arrays.asList(images + "8.png"), images + "3.png", 0));
        adapter.initNativeAd(activity, calls);
        // Init builds both layouts but keeps them hidden until an ad is shown.
        assertEquals(View.GONE, view("website_ad_layout").getVisibility());
        assertEquals(View.GONE, view("app_layout").getVisibility());
        adapter.reloadNativeAdvert(activity, calls);
        // Waits for two lines, init and reload success, because the native load answers from
        // another thread.
        await(() -> calls.lines.size() == 2);
        assertTrue(adapter.nativeAdvertIsLoaded(activity));
        adapter.showNativeAdvert(activity, 10, 20, 300.9f, 200, calls);
        ViewGroup container = (ViewGroup) view("website_ad_layout").getParent();
        // x and y are applied to the container as given, while width 300.9 becomes layout width
        // 300.
        assertEquals(Arrays.asList(10f, 20f, 300, 200), Arrays.asList(container.getX(), container.getY(), container.getLayoutParams().width, container.getLayoutParams().height));
        assertEquals(View.VISIBLE, view("website_ad_layout").getVisibility());
        assertEquals("Title Desc", ((TextView) view("text_name")).getText() + " " + ((TextView) view("text_desc")).getText());
        await(() -> imageWidth("img_poster") == 8 && imageWidth("img_icon") == 2 && imageWidth("img_logo") == 3);
        // Removing the ad hides the container once the main looper is idled and clears the loaded
        // flag. No separate removal callback is recorded beyond onEvent 0.
        adapter.removeNativeAdvert(activity);
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(Arrays.asList("onInitializeSuccess vivo", "onReloadSuccess vivo", "onEvent 4 vivo", "onEvent 0 vivo"), calls.lines);
        assertFalse(adapter.nativeAdvertIsLoaded(activity));
    }

    @Test
    public void nativeAppAdShowsTheButtonForItsStatusAndReportsClicks() throws Exception {
        // Type 2 picks the app layout. The last argument 1 makes the install button show the
        // bg_open_btn drawable.
        VivoNativeAd.responses.add(new NativeResponse(2, "App", "Install me", null, null, null, 1));
        adapter.initNativeAd(activity, calls);
        adapter.reloadNativeAdvert(activity, calls);
        await(() -> calls.lines.size() == 2);
        adapter.showNativeAdvert(activity, 0, 0, 300, 200, calls);
        assertEquals(View.VISIBLE, view("app_layout").getVisibility());
        assertEquals(View.GONE, view("website_ad_layout").getVisibility());
        assertEquals("App", ((TextView) view("app_title_view")).getText());
        ImageView button = (ImageView) view("install_btn");
        assertEquals(RR.drawable(activity, "bg_open_btn"), shadowOf(button.getDrawable()).getCreatedFromResId());
        // Clicking the install button reports onEvent 2.
        button.performClick();
        assertEquals(Arrays.asList("onInitializeSuccess vivo", "onReloadSuccess vivo", "onEvent 4 vivo", "onEvent 2 vivo"), calls.lines);
    }

    @Test
    public void nativeAdsWithAnEmptyImageListShowWithoutAPoster() throws Exception {
        adapter.initNativeAd(activity, calls);
        // Types 1 and 2 each add a reload success, and the shown ad adds onEvent 4. That makes the
        // expected line count after type t's load 2 × t: 2 for type 1, 4 for type 2.
        for (int type = 1; type <= 2; type++) {
            VivoNativeAd.responses.clear();
            // An empty image list must not stop the ad from showing; it simply appears without a
            // poster.
            VivoNativeAd.responses.add(new NativeResponse(type, "Ad", "", null, Collections.<String>emptyList(), null, 0));
            int loaded = 2 * type;
            adapter.reloadNativeAdvert(activity, calls);
            await(() -> calls.lines.size() == loaded);
            adapter.showNativeAdvert(activity, 0, 0, 300, 200, calls);
        }
        assertEquals(Arrays.asList("onInitializeSuccess vivo", "onReloadSuccess vivo", "onEvent 4 vivo", "onReloadSuccess vivo", "onEvent 4 vivo"), calls.lines);
    }

    @Test
    public void nativeLoadFailuresAndShowWithoutAd() throws Exception {
        // Type 3 fails to load with "load failed" and SDK code 0.
        VivoNativeAd.responses.add(new NativeResponse(3, "Video", "", null, null, null, 0));
        adapter.initNativeAd(activity, calls);
        adapter.reloadNativeAdvert(activity, calls);
        await(() -> calls.lines.size() == 2);
        VivoNativeAd.responses.clear();
        // An empty response list fails with "no ad". The show that follows then gets onAdError 3
        // with a fixed message.
        adapter.reloadNativeAdvert(activity, calls);
        idle();
        adapter.showNativeAdvert(activity, 0, 0, 300, 200, calls);
        assertEquals(Arrays.asList("onInitializeSuccess vivo", "onReloadFailed 6 0 load failed vivo", "onReloadFailed 6 0 no ad vivo",
                "onAdError 3 没有广告数据 vivo"), calls.lines);
    }

    @Test
    public void bannerIsNotSupported() {
        // Banner init fails with adapter code 5 and "BANNER_ID is null". Showing then gives
        // onAdError 0 with an empty message, hence the double space.
        adapter.initBannerAd(activity, calls);
        adapter.showBanner(activity, calls);
        assertEquals(Arrays.asList("onInitializeFailed 5 0 BANNER_ID is null vivo", "onAdError 0  vivo"), calls.lines);
    }

    @Test
    public void splashShowsUntilTimeOver() {
        // The splash is added as the content view's last child, which is how the test finds it.
        ViewGroup content = activity.findViewById(android.R.id.content);
        adapter.showSplashAdvert(activity, calls);
        idle();
        // Under the default portrait qualifiers, the request logs its position id, a 3500 fetch
        // timeout and splashOrientation 1.
        assertTrue(logs("UnifiedVivoSplashAd").get(0).contains("positionId=2b4d6f8a0c2e4b6d8f0a2c4e6b8d0f2a fetchTimeout=3500 splashOrientation=1"));
        View splash = content.getChildAt(content.getChildCount() - 1);
        splash.performClick();
        // Advancing the clock by the splash's show time ends it: the view is detached and onEvent
        // 0 follows events 3, 4 and 2.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(UnifiedVivoSplashAd.SHOW_MILLIS));
        assertEquals(null, splash.getParent());
        assertEquals(Arrays.asList("onEvent 3 vivo", "onEvent 4 vivo", "onEvent 2 vivo", "onEvent 0 vivo"), calls.lines);
    }

    @Test
    @Config(qualifiers = "land")
    public void splashInLandscapeFailureAndDestroy() {
        adapter.showSplashAdvert(activity, calls);
        idle();
        // Destroying while the splash is up means the show time passes without the click or end
        // events 2 and 0.
        adapter.onDestroy(activity);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(UnifiedVivoSplashAd.SHOW_MILLIS));
        VivoAdManager.error = new VivoAdError(7, "no fill");
        // A failed splash fetch reports onAdError 0 with the SDK error text.
        adapter.showSplashAdvert(activity, calls);
        idle();
        assertTrue(logs("UnifiedVivoSplashAd").get(0).contains("splashOrientation=2"));
        assertEquals(Arrays.asList("onEvent 3 vivo", "onEvent 4 vivo", "onAdError 0 vivoAdError: VivoAdError{7, no fill} vivo"), calls.lines);
    }
}
