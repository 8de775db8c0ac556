/*
 * Connects an ad SDK to the base advert class for SDK startup and for interstitial, rewarded
 * video, native and splash ads; the banner methods only log, report or clear a flag. Each ad
 * format follows the same cycle. Its init method reads a position id from online config and builds
 * the SDK ad object. Its reload method starts a load unless an ad is already loaded or a load is
 * running. Its listener turns SDK events into loaded flags and callbacks, and its show method
 * displays the ad and then clears the loaded flag. Native ad data crosses threads through the
 * volatile nativeResponse field.
 */
package com.drateno.advert.adapter;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tachikoma.core.utility.TKConverter;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.drateno.advert.AdapterAdvertBase;
import com.drateno.advert.Yodo1AdCallback;
import com.drateno.advert.Yodo1AdInitializeCallback;
import com.drateno.advert.Yodo1ReloadCallback;
import com.drateno.advert.onlineconfig.Yodo1OnlineConfigAgent;
import com.drateno.android.sdk.kit.RR;
import com.drateno.android.sdk.kit.YLog;
import com.drateno.android.sdk.kit.YSdkUtils;
import com.drateno.android.sdk.net.HttpBitmapListener;
import com.drateno.android.sdk.net.Yodo1HttpManage;
import com.drateno.android.sdk.onlineconfig.Yodo1OnlineConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one SDK ad object and one loading flag for each format. The loaded and initialized flags
 * and the reload and event callbacks live in the base class and are reached only through its
 * getters and setters.
 */
public class AdvertAdaptervivo extends AdapterAdvertBase {

    /**
     * Set by initInterstitialAd and reused by every reloadInterstitialAdvert call. It stays null
     * until that init has read a non-empty id.
     */
    private String interstitialId;

    /**
     * Set by initVideoAd from the key vivo_video_position_id and reused by reloadVideoAdvert.
     */
    private String videoId;

    /**
     * Set by initNativeAd and reused by reloadNativeAdvert to build a new native ad object.
     */
    private String nativeId;

    /**
     * Both objects are rebuilt each time a reload starts a load, so the object that is shown is
     * the one whose listener last reported ready.
     */
    private UnifiedVivoInterstitialAd interstitialAd;
    private UnifiedVivoRewardVideoAd rewardVideoAd;

    /**
     * The instance built in initNativeAd asks for one ad with the privacy flag off. Instances
     * built in reloadNativeAdvert use the builder's defaults.
     */
    private VivoNativeAd nativeAd;
    /**
     * Holds the last splash ad built by showSplashAdvert, and onDestroy destroys it.
     */
    UnifiedVivoSplashAd splashAd;
    /**
     * appLayout is shown for native ad type 2 and websiteAdLayout for type 1. showNativeAdvert
     * hides the layout it does not use.
     */
    private RelativeLayout appLayout, websiteAdLayout;
    /**
     * All of these views are looked up once in inflateNativeAdLayout and stay null until
     * initNativeAd has run.
     */
    private ImageView logoView, posterView, appBgView, iconView, appLogoView, appIconView;
    private TextView nameText, descText, appTitleText, appDescText;

    /**
     * Inflated from activity_native_ad and added on top of the activity content. showNativeAdvert
     * moves and resizes it on every call.
     */
    private VivoNativeAdContainer nativeAdContainer;

    /**
     * Each flag is set when a reload starts a load and is cleared by that format's listener
     * events; removeNativeAdvert also clears the native flag. While a flag is set, a reload call
     * stores its callback but starts no new load.
     */
    private boolean interstitialLoading, videoLoading, nativeLoading;

    /**
     * Volatile because onADLoaded writes it on a worker thread while the show and isLoaded methods
     * read it on the caller's thread. It is null whenever no usable native ad is held.
     */
    private volatile NativeResponse nativeResponse;
    /**
     * The view passed to onAdReady, which is added to the content view. It is removed and set to
     * null on skip or time over.
     */
    View  splashView;

    /**
     * Turns interstitial SDK events into event codes for the show callback: close 0, click 2, show
     * 4. The reload callback is cleared after it hears of success, but it stays stored after it
     * hears of a failure.
     */
    private final UnifiedVivoInterstitialAdListener interstitialListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            // Marks the ad loaded first, so interstitialAdvertIsLoaded already returns true when
            // the reload callback runs.
            interstitialLoading = false;
            setInterLoaded(true);
            YLog.d("[AdvertAdaptervivo]", "IntersititalAd onAdReady");
            if (getReloadInterCallback() != null) {
                getReloadInterCallback().onReloadSuccess(getAdvertCode());
                setReloadInterCallback(null);
            }
        }

        @Override
        public void onAdClose() {
            YLog.d("[AdvertAdaptervivo]", "IntersititalAd onAdClosed");
            if (getInterstitialCallback() != null) {
                getInterstitialCallback().onEvent(0,getAdvertCode());
            }
        }

        @Override
        public void onAdShow() {
            interstitialLoading = false;
            YLog.d("[AdvertAdaptervivo]", "IntersititalAd onAdShow");
            if (getInterstitialCallback() != null) {
                getInterstitialCallback().onEvent(4,getAdvertCode());
            }
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            // Clears both the loading and the loaded flags, so the next reload call starts a fresh
            // load.
            interstitialLoading = false;
            YLog.d("[AdvertAdaptervivo]", "IntersititalAd onAdFailed, " + adError);
            setInterLoaded(false);
            if (getReloadInterCallback() != null) {
                getReloadInterCallback().onReloadFailed(6, adError.getCode(), "onAdFailed: " + adError, getAdvertCode());
            }
        }

        @Override
        public void onAdClick() {
            interstitialLoading = false;
            YLog.d("[AdvertAdaptervivo]", "IntersititalAd onAdClick");
            if (getInterstitialCallback() != null) {
                getInterstitialCallback().onEvent(2,getAdvertCode());
            }
        }
    };

    /**
     * Turns video events into codes: close 0, click 2, ready 3, show 4, reward 5. Unlike the
     * interstitial listener, ready also reaches the show callback, and failure clears the reload
     * callback.
     */
    private final UnifiedVivoRewardVideoAdListener videoListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            videoLoading = false;
            YLog.d("[AdvertAdaptervivo]", "VideoAd onAdReady");
            setVideoLoaded(true);
            if (getReloadVideoCallback() != null) {
                getReloadVideoCallback().onReloadSuccess(getAdvertCode());
                setReloadVideoCallback(null);
            }
            if (getVideoCallback() != null) {
                getVideoCallback().onEvent(3, getAdvertCode());
            }
        }

        @Override
        public void onAdShow() {
            videoLoading = false;
            YLog.d("[AdvertAdaptervivo]", "VideoAd onAdShow");
            if (getVideoCallback() != null) {
                getVideoCallback().onEvent(4, getAdvertCode());
            }
        }

        @Override
        public void onAdClose() {
            videoLoading = false;
            YLog.d("[AdvertAdaptervivo]", "VideoAd onAdClose.");
            if (getVideoCallback() != null) {
                getVideoCallback().onEvent(0, getAdvertCode());
            }
        }

        // The failure is reported with type 2 and the SDK's own code and message, and the callback
        // is dropped so it hears only one result.
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            videoLoading = false;
            setVideoLoaded(false);
            YLog.d("[AdvertAdaptervivo]", "VideoAd onAdFailed, vivoAdError: " + vivoAdError);
            if (getReloadVideoCallback() != null) {
                getReloadVideoCallback().onReloadFailed(2, vivoAdError.getCode(), vivoAdError.getMsg(), getAdvertCode());
                setReloadVideoCallback(null);
            }
        }

        // This is the only path that sends event 5. It leaves the loading and loaded flags
        // unchanged.
        @Override
        public void onRewardVerify() {
            YLog.d("[AdvertAdaptervivo]", "VideoAd onRewardVerify");
            if (getVideoCallback() != null) {
                getVideoCallback().onEvent(5, getAdvertCode());
            }
        }

        @Override
        public void onAdClick() {
            videoLoading = false;
            YLog.d("[AdvertAdaptervivo]", "VideoAd onAdClick");
            if (getVideoCallback() != null) {
                getVideoCallback().onEvent(2, getAdvertCode());
            }
        }
    };

    /**
     * Stores the first loaded native response for showNativeAdvert and forwards clicks as event 2
     * and impressions as event 4 to the native show callback.
     */
    private final NativeAdListener nativeListener = new NativeAdListener() {
        @Override
        public void onADLoaded(final List<NativeResponse> responses) {
            nativeLoading = false;
            YLog.d("[AdvertAdaptervivo]", "NativeAd onADLoaded");
            // The responses are handled on a new thread, not on the listener's thread. The reload
            // callback is therefore invoked from that thread as well. It is taken and cleared here,
            // so it hears at most one result and a callback stored later waits for its own load.
            final Yodo1ReloadCallback reloadCallback = getReloadNativeCallback();
            setReloadNativeCallback(null);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Only the first response is used, which matches the ad count of 1 set in
                    // initNativeAd. Types 1 and 2 are the two layouts showNativeAdvert can fill.
                    // Any other type, or an empty or null list, counts as a failed load: the
                    // response is dropped and failure type 6 is sent with code 0.
                    if (responses != null && responses.size() > 0) {
                        NativeResponse response = responses.get(0);
                        YLog.d("[AdvertAdaptervivo]", "NativeAd onADLoaded, AdType: " + response.getAdType() + ", Desc: " + response.getDesc());
                        if(response.getAdType() == 1){
                            setNativeLoaded(true);
                            nativeResponse = response;
                            if (reloadCallback != null) {
                                reloadCallback.onReloadSuccess(getAdvertCode());
                            }
                        }else if(response.getAdType() == 2){
                            setNativeLoaded(true);
                            nativeResponse = response;
                            if (reloadCallback != null) {
                                reloadCallback.onReloadSuccess(getAdvertCode());
                            }
                        }
                        else{
                            setNativeLoaded(false);
                            nativeResponse = null;
                            if (reloadCallback != null) {
                                reloadCallback.onReloadFailed(6, 0, "load failed", getAdvertCode());
                            }
                        }
                    } else {
                        YLog.d("[AdvertAdaptervivo]", "NativeAd onADLoaded, 没有广告数据");
                        setNativeLoaded(false);
                        nativeResponse = null;
                        if (reloadCallback != null) {
                            reloadCallback.onReloadFailed(6, 0, "load failed", getAdvertCode());
                        }
                    }
                }
            }).start();

        }

        @Override
        public void onNoAD(AdError adError) {
            nativeLoading = false;
            YLog.d("[AdvertAdaptervivo]", "NativeAd onNoAD, adError: " + adError.toString());
            setNativeLoaded(false);
            nativeResponse = null;
            if (getReloadNativeCallback() != null) {
                getReloadNativeCallback().onReloadFailed(6, adError.getErrorCode(), adError.getErrorMsg(), getAdvertCode());
                setReloadNativeCallback(null);
            }
        }

        @Override
        public void onClick(NativeResponse response) {
            YLog.d("[AdvertAdaptervivo]", "NativeAd onClick.");
            if (getNativeCallback() != null) {
                getNativeCallback().onEvent(2,getAdvertCode());
            }
        }

        @Override
        public void onAdShow(NativeResponse response) {
            YLog.d("[AdvertAdaptervivo]", "NativeAd onAdShow.");
            if (getNativeCallback() != null) {
                getNativeCallback().onEvent(4, getAdvertCode());
            }
        }
    };

    /**
     * Static, so it is shared by every adapter instance. The first caller queued starts the SDK
     * init and later callers wait in the list. Either init outcome notifies every entry and then
     * empties the list, so a later initSdk call either returns early after success or starts a new
     * attempt after failure.
     */
    private static final ArrayList<Yodo1AdInitializeCallback> pendingInitCallbacks = new ArrayList<>();

    /**
     * Fetches the image asynchronously through the HTTP manager and sets it on the target when it
     * arrives. An empty URL or a null view is only logged, and a failed fetch leaves the view as
     * it was.
     */
    private void loadImage(String imageUrl, ImageView target) {
        if (TextUtils.isEmpty(imageUrl) || target == null) {
            YLog.d("[AdvertAdaptervivo]", "url:" + imageUrl + " imageView:" + target);
            return;
        }
        Yodo1HttpManage.getInstance().getBitmap(imageUrl, new HttpBitmapListener() {
            @Override
            public void onSuccess(int statusCode, Bitmap bmp) {
                target.setImageBitmap(bmp);
            }

            @Override
            public void onFailure(int statusCode, String errMsg) {

            }
        });
    }
    /**
     * Layout for the ad mark logo that is bound to a native response: wrap content, pinned
     * top-left with a 10 dp inset converted to pixels for the activity, which gives 30 px at a
     * density of 3.0.
     */
    private FrameLayout.LayoutParams createNativeLayoutParams(Activity activity) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) TKConverter.dp2px(activity , 10.0F);
        params.leftMargin = (int) TKConverter.dp2px(activity , 10.0F);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        return params;
    }

    /**
     * This code is sent with every callback and result this adapter reports.
     */
    @Override
    public String getAdvertCode() {
        return "vivo";
    }

    @Override
    public String getSdkVersion() {
        return "6.1.0.0.0";
    }

    /**
     * Reports the same string as getSdkVersion.
     */
    @Override
    public String getAdapterVersion() {
        return getSdkVersion();
    }

    @Override
    public void onCreateApplication(Application application) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    /**
     * Only the splash ad is destroyed. The other ad objects and the inflated native views are
     * kept.
     */
    @Override
    public void onDestroy(Activity activity) {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public void initSdk(final Activity activity, final Yodo1AdInitializeCallback initializeCallback) {
        YLog.d("[AdvertAdaptervivo]", "VIVO  initSdk,activity:" + activity + "  initializeCallback:" + initializeCallback);
        if (activity == null || initializeCallback == null) {
            return;
        }
        if (isInitialized()) {
            YLog.d("[AdvertAdaptervivo]", "VIVO initSdk ready.");
            initializeCallback.onInitializeSuccess(getAdvertCode());
            return;
        }
        // The app id is looked up under the video, interstitial, native and splash config in that
        // order, and the first non-empty value wins. One configured format is therefore enough to
        // start the SDK.
        String appId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_VideoAd, "vivo", "ad_vivo_appid");
        if (TextUtils.isEmpty(appId)) {
            appId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_InterstitialAd, "vivo", "ad_vivo_appid");
        }
        if (TextUtils.isEmpty(appId)) {
            appId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_NativeAd, "vivo", "ad_vivo_appid");
        }
        if(TextUtils.isEmpty(appId)){
        	 appId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_SplashAd, "vivo", "ad_vivo_appid");
        }

        if (TextUtils.isEmpty(appId)) {
            initializeCallback.onInitializeFailed(5, 0, "appId is null", getAdvertCode());
            return;
        }
        // The callback is queued before the size check. The first caller sees size 1 and starts
        // init; the second sees size 2 and only waits.
        pendingInitCallbacks.add(initializeCallback);
        YLog.d("[AdvertAdaptervivo]", "VIVO  appid:" + appId + " initLists size:" + pendingInitCallbacks.size());
        // an initialization is already in progress; this callback is notified when it finishes
        if (pendingInitCallbacks.size() > 1) {
            YLog.d("[AdvertAdaptervivo]", "now init ing.");
            return;
        }
        // SDK log output follows the adapter's log switch. The custom controller supplies no IMEI
        // and no location, refuses phone state, Wi-Fi state, IMSI and the app list, and allows
        // external storage writes and personalised recommendation.
        VAdConfig config = new VAdConfig.Builder()
                // 是否开启日志打印
                .setDebug(YLog.isOnLog())
                .setCustomController(new VCustomController() {

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return false;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }
                })
                .setMediaId(appId)
                .build();
        // The SDK is initialized with the application rather than the activity, so it is not tied
        // to this activity's lifetime.
        VivoAdManager.getInstance().init(activity.getApplication(), config, new VInitCallback() {
            @Override
            public void suceess() {
                YLog.d("[AdvertAdaptervivo]", "initSdk success.");
                // The adapter is marked initialized before any callback runs, so a callback that
                // calls initSdk again returns at the isInitialized check and does not add to the
                // list during the loop.
                setInitialized(true);
                for (Yodo1AdInitializeCallback back : pendingInitCallbacks) {
                    back.onInitializeSuccess(getAdvertCode());
                }
                pendingInitCallbacks.clear();
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                YLog.d("[AdvertAdaptervivo]", "initSdk failed.code:"+vivoAdError.getCode() + " msg:"+vivoAdError.getMsg());
                // Leaves the adapter uninitialized and empties the queue, so the next initSdk call
                // makes a new attempt.
                setInitialized(false);
                for (Yodo1AdInitializeCallback back : pendingInitCallbacks) {
                    back.onInitializeFailed(0, vivoAdError.getCode(), vivoAdError.getMsg(), getAdvertCode());
                }
                pendingInitCallbacks.clear();
            }
        });

    }

    @Override
    public void initInterstitialAd(final Activity activity, final Yodo1AdInitializeCallback initializeCallback) {
        if (activity == null || initializeCallback == null) {
            return;
        }
        interstitialId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_InterstitialAd, "vivo", "ad_vivo_interstitial_id");
        if(TextUtils.isEmpty(interstitialId))
        {
            initializeCallback.onInitializeFailed(5, 0, "INTERSTITIAL_ID is null", getAdvertCode());
            return;
        }
        YLog.d("[AdvertAdaptervivo]", "VIVO  Inter_position_id  is: " + interstitialId);
        AdParams.Builder builder = new AdParams.Builder(interstitialId);
        interstitialAd = new UnifiedVivoInterstitialAd(activity, builder.build(), interstitialListener);
        setInterLoaded(false);
        setInterInitialized(true);
        initializeCallback.onInitializeSuccess(getAdvertCode());
    }

    @Override
    public void initVideoAd(Activity activity, Yodo1AdInitializeCallback initializeCallback) {
        if (activity == null || initializeCallback == null) {
            return;
        }
        videoId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_VideoAd, "vivo", "vivo_video_position_id");
        if (TextUtils.isEmpty(videoId)) {
            YLog.d("[AdvertAdaptervivo]", "VIVO  Video_position_id  is null");
            initializeCallback.onInitializeFailed(5, 0, "VIDEO_ID is null", getAdvertCode());
            return;
        }
        YLog.d("[AdvertAdaptervivo]", "VIVO  Video_position_id  is: " + videoId);
        AdParams.Builder builder = new AdParams.Builder(videoId);
        rewardVideoAd = new UnifiedVivoRewardVideoAd(activity, builder.build(), videoListener);
        setVideoLoaded(false);
        videoLoading = false;
        setVideoInitialized(true);
        initializeCallback.onInitializeSuccess(getAdvertCode());
    }

    @Override
    public void initNativeAd(Activity activity, Yodo1AdInitializeCallback initializeCallback) {
        if (activity == null || initializeCallback == null) {
            return;
        }
        if (isNativeInitialized()) {
            return;
        }
        nativeId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_NativeAd, "vivo", "ad_vivo_native_position_id");
        if (TextUtils.isEmpty(nativeId)) {
            initializeCallback.onInitializeFailed(5, 0, "Native_position_id is null", getAdvertCode());
            return;
        }
        YLog.d("[AdvertAdaptervivo]", "VIVO native_position_id  is: " + nativeId);
        // The views are inflated before the ad object is built, so showNativeAdvert has a
        // container as soon as init reports success.
        inflateNativeAdLayout(activity);
        NativeAdParams.Builder builder = new NativeAdParams.Builder(nativeId);
        builder.setAdCount(1);
        builder.setUsePrivacyAndPermission(false);
        nativeAd = new VivoNativeAd(activity, builder.build(), nativeListener);
        setNativeLoaded(false);
        setNativeInitialized(true);
        initializeCallback.onInitializeSuccess(getAdvertCode());
    }

    @Override
    public boolean interstitialAdvertIsLoaded(Activity activity) {
        if(interstitialAd != null && isInterLoaded()){
            return true;
        }
        return false;
    }

    @Override
    public void reloadInterstitialAdvert(final Activity activity, Yodo1ReloadCallback interCallback) {
        setReloadInterCallback(interCallback);
        YLog.d("[AdvertAdaptervivo]", "VIVO interstitialAdvertIsLoaded:" + interstitialAdvertIsLoaded(activity) + " interIsLoading:" + interstitialLoading);
        if(!(interstitialAdvertIsLoaded(activity) || interstitialLoading)) {
            // Uses the id saved by initInterstitialAd, so init must have succeeded before this
            // call.
            AdParams.Builder builder = new AdParams.Builder(interstitialId);
            interstitialAd = new UnifiedVivoInterstitialAd(activity, builder.build(), interstitialListener);
            YLog.d("[AdvertAdaptervivo]", "开始加载插屏广告 loadAd()");
            interstitialAd.loadAd();
            setInterLoaded(false);
            interstitialLoading = true;
        }else{
            YLog.d("[AdvertAdaptervivo]", "正在加载插屏广告,或已经加载成功");
        }
    }

    @Override
    public void reloadVideoAdvert(final Activity activity, Yodo1ReloadCallback callback) {
        // Works like the interstitial reload. If a video is already loaded or loading, the
        // callback is only stored and waits for the listener.
        setReloadVideoCallback(callback);
        YLog.d("[AdvertAdaptervivo]", "VIVO isVideoloaded:" + isVideoLoaded() + "  isVedioLoading:" + videoLoading);
        if(!(videoAdvertIsLoaded(activity) || videoLoading)) {
            AdParams.Builder builder = new AdParams.Builder(videoId);
            rewardVideoAd = new UnifiedVivoRewardVideoAd(activity, builder.build(), videoListener);
            // 调用此方法就开始广告请求了
            rewardVideoAd.loadAd();
            YLog.d("[AdvertAdaptervivo]", "开始加载视频广告 loadAd()");
            setVideoLoaded(false);
            videoLoading = true;
        }else{
            YLog.d("[AdvertAdaptervivo]", "正在加载视频广告,或已经加载成功");
        }

    }

    @Override
    public void initBannerAd(Activity activity, Yodo1AdInitializeCallback initializeCallback) {
        if (activity == null || isBannerInitialized() || initializeCallback == null) {
            return;  //活类型为空， 或已经初始化，回调为空，不进行初始化
        }
        long refreshTime = Integer.parseInt(Yodo1OnlineConfig.getInstance().getConfigParam("Platform_AdsRefreshInterval", "30"));
        YLog.d("[AdvertAdaptervivo]", "refreshTime:" + refreshTime);
        String bannerId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_BannerAd, "vivo", "vivo_video_banner_id");
        if(TextUtils.isEmpty(bannerId)){
        	initializeCallback.onInitializeFailed(5, 0, "BANNER_ID is null", getAdvertCode());
        	return;
        }
        YLog.d("[AdvertAdaptervivo]", "VIVO  Inter_position_id  is: " + interstitialId);
        // banner ads are not supported by this adapter
        initializeCallback.onInitializeFailed(5, 0, "BANNER ID is null", getAdvertCode());
    }

    @Override
    public void showNativeAdvert(final Activity activity, float x, float y, float width, float height, Yodo1AdCallback callback) {
        setNativeCallback(callback);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)nativeAdContainer.getLayoutParams();
        if(layoutParams == null){
        	layoutParams = new FrameLayout.LayoutParams((int)height,(int)width);
        }
       
        layoutParams.height = (int) height;
        layoutParams.width = (int) width;
        nativeAdContainer.setLayoutParams(layoutParams);
        nativeAdContainer.setX(x);
        nativeAdContainer.setY(y);

        if (nativeResponse != null) {
            YLog.d("[AdvertAdaptervivo]", "showNativeAD:" + nativeResponse.getAdType() + " " + nativeResponse.getDesc());
            // Type 1 shows the poster layout and registers the poster image as the click view.
            if(nativeResponse.getAdType() == 1) { //网盟
                websiteAdLayout.setVisibility(View.VISIBLE);
                nativeAdContainer.setVisibility(View.VISIBLE);
                appLayout.setVisibility(View.GONE);
                loadImage(nativeResponse.getAdMarkUrl(), logoView);
                loadImage(nativeResponse.getIconUrl(), iconView);
                if (nativeResponse.getImgUrl() != null && !nativeResponse.getImgUrl().isEmpty()) {
                    loadImage(nativeResponse.getImgUrl().get(0), posterView);
                }
                nameText.setText(nativeResponse.getTitle());
                descText.setText(nativeResponse.getDesc());
                nativeResponse.bindLogoView(createNativeLayoutParams(activity));
                nativeResponse.registerView(nativeAdContainer,posterView);
                callback.onEvent(4,getAdvertCode());
            }
            else if(nativeResponse.getAdType() == 2) { //应用下载类
                appLayout.setVisibility(View.VISIBLE);
                nativeAdContainer.setVisibility(View.VISIBLE);
                websiteAdLayout.setVisibility(View.GONE);

                loadImage(nativeResponse.getIconUrl(), appIconView);
                if (nativeResponse.getImgUrl() != null && !nativeResponse.getImgUrl().isEmpty()) {
                    loadImage(nativeResponse.getImgUrl().get(0), appBgView);
                }
                loadImage(nativeResponse.getAdMarkUrl(), appLogoView);
                appTitleText.setText(nativeResponse.getTitle());
                appDescText.setText(nativeResponse.getDesc());
                // Looked up through the whole activity window on every call rather than cached
                // like the other native views.
                ImageView downloadBtn = activity.findViewById(RR.id(activity, "install_btn"));
                Drawable drawable = activity.getResources().getDrawable(RR.drawable(activity,"bg_detail_btn"));
                switch (nativeResponse.getAPPStatus()) {
                    case 0: {
                        drawable = activity.getResources().getDrawable(RR.drawable(activity,"bg_install_btn"));
                        break;
                    }

                    case 1: {
                        drawable =activity.getResources().getDrawable(RR.drawable(activity,"bg_open_btn"));
                        break;
                    }

                    default:


                }
                downloadBtn.setImageDrawable(drawable);
                nativeResponse.bindLogoView(createNativeLayoutParams(activity));
                nativeResponse.registerView(nativeAdContainer,downloadBtn);
                callback.onEvent(4,getAdvertCode());
            }
            else{
                // A response of any other type cannot reach here, because onADLoaded stores only
                // types 1 and 2; error 3 is still sent.
                callback.onAdError(3,"没有应用下载类广告",getAdvertCode());
            }
        } else {
            callback.onAdError(3,"没有广告数据",getAdvertCode());
        }
        // nativeResponse is kept, but nativeAdvertIsLoaded now returns false until a new load
        // succeeds.
        setNativeLoaded(false);
    }

    @Override
    public boolean nativeAdvertIsLoaded(Activity activity) {
        if(nativeResponse != null && isNativeLoaded()){
            return true;
        }
        return false;
    }

    @Override
    public void reloadNativeAdvert(Activity activity, Yodo1ReloadCallback nativeCallback) {
        setReloadNativeCallback(nativeCallback);
        if(nativeAdvertIsLoaded(activity) || nativeLoading){
            YLog.d("[AdvertAdaptervivo]", "正在加载原生广告,或已经加载成功");
            return;
        }
        NativeAdParams.Builder builder = new NativeAdParams.Builder(nativeId);
        nativeAd = new VivoNativeAd(activity, builder.build(),nativeListener);
        nativeAd.loadAd();
        YLog.d("[AdvertAdaptervivo]", "开始加载原生广告 loadAd()");
        setNativeLoaded(false);
        nativeLoading = true;
    }


    @Override
    public void removeNativeAdvert(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(nativeAdContainer != null){
                    nativeAdContainer.setVisibility(View.GONE);
                }
                if(appLayout != null){
                    appLayout.setVisibility(View.GONE);
                }
                if(websiteAdLayout != null){
                    websiteAdLayout.setVisibility(View.GONE);
                }
                YLog.d("[AdvertAdaptervivo]", "关闭原生广告");
                nativeLoading = false;
                if (getNativeCallback() != null) {
                    getNativeCallback().onEvent(0, getAdvertCode());
                }
            }
        });

    }

    @Override
    public void showBanner(Activity activity, Yodo1AdCallback bannerCallback) {
        setBannerCallback(bannerCallback);
        if (isBannerLoaded()) {
            YLog.d("[AdvertAdaptervivo]", "Showing banner ad...");
            bannerCallback.onEvent(4,getAdvertCode());
        } else {
            bannerCallback.onAdError(0, "", getAdvertCode());
        }
    }

    @Override
    public void hideBanner(Activity activity) {
        YLog.d("[AdvertAdaptervivo]", "Hide banner ad...");
    }

    @Override
    public void setBannerAlign(Activity activity, int alignType) {

        YLog.d("[AdvertAdaptervivo]", "setBannerAlign align: " + alignType);
    }

    @Override
    public void removeBanner(Activity activity) {
        YLog.d("[AdvertAdaptervivo]", "Remove banner ad...");
        setBannerLoaded(false);

    }

    @Override
    public void showIntersititalAdvert(Activity activity, Yodo1AdCallback interCallback) {
        setInterstitialCallback(interCallback);
        if (interstitialAdvertIsLoaded(activity)) {
            interstitialAd.showAd();
        } else {
            interCallback.onAdError(2, "未成功预加载", getAdvertCode());
        }
        setInterLoaded(false);
    }

    @Override
    public boolean videoAdvertIsLoaded(Activity activity) {
        if(rewardVideoAd != null && isVideoLoaded()){
            return true;
        }
        return false;
    }

    @Override
    public void showVideoAdvert(Activity activity, Yodo1AdCallback videoCallback) {
        setVideoCallback(videoCallback);
        if (videoAdvertIsLoaded(activity)) {
            rewardVideoAd.showAd(activity);
        } else {
            YLog.d("[AdvertAdaptervivo]", "本地没有广告");
            videoCallback.onAdError(2, "未成功预加载", getAdvertCode());
        }
        setVideoLoaded(false);
    }


    @Override
    public void showSplashAdvert(final Activity activity, final Yodo1AdCallback callback) {
        YLog.d("[AdvertAdaptervivo]", "showSplashAdvert activity:" + activity + "  callback:" + callback);
        if (activity == null || callback == null) {
            return;
        }
      // The content view is looked up once, before init, and captured by every listener method. A
      // null container is reported through the same error as a missing splash id.
      final ViewGroup container = activity.findViewById(android.R.id.content);
      initSdk(activity, new Yodo1AdInitializeCallback() {
          @Override
          public void onInitializeSuccess(String adName) {
        String splashAdId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_SplashAd, "vivo", "ad_vivo_splash_id");
        YLog.d("[AdvertAdaptervivo]", "SPLASH_ID:" + splashAdId);
        if(TextUtils.isEmpty(splashAdId) || container == null){
        	callback.onAdError(0, "SPLASH_ID is null" , getAdvertCode());
        	return;
        }

        try {
            AdParams.Builder builder = new AdParams.Builder(splashAdId);
            builder.setFetchTimeout(3500);
            String orient = YSdkUtils.getProjectOrient(activity);
            if("portrait".equals(orient)) {
                YLog.d("[AdvertAdaptervivo]", "SplashAd 竖屏广告");
                builder.setSplashOrientation(1);
            }else{
                YLog.d("[AdvertAdaptervivo]", "SplashAd 横屏广告");
                builder.setSplashOrientation(2);
            }
            splashAd = new UnifiedVivoSplashAd(activity, new UnifiedVivoSplashAdListener() {
                @Override
                public void onAdShow() {
                    YLog.d("[AdvertAdaptervivo]", "SplashAd onAdShow");
                    callback.onEvent(4,getAdvertCode());
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    YLog.d("[AdvertAdaptervivo]", "SplashAd onAdFailed, vivoAdError: " + vivoAdError);
                    callback.onAdError(0 ,"vivoAdError: " +vivoAdError, getAdvertCode());
                }

                @Override
                public void onAdSkip() {
                    YLog.d("[AdvertAdaptervivo]", "SplashAd onAdSkip");
                    if (splashView != null) {
                        splashView.setVisibility(View.GONE);
                        container.removeView(splashView);
                        splashView = null;
                    }
                    callback.onEvent(0, getAdvertCode());
                }

                // Event 3 is sent before the view is added, so the callback runs before the splash
                // appears in the content view.
                @Override
                public void onAdReady(View splashAdView) {
                    YLog.d("[AdvertAdaptervivo]", "SplashAd onAdReady");
                    callback.onEvent(3,getAdvertCode());
                    splashView = splashAdView;
                    // 展示开屏广告
                    container.addView(splashView);
                }

                @Override
                public void onAdClick() {
                    YLog.d("[AdvertAdaptervivo]", "SplashAd onAdClick");
                    callback.onEvent(2, getAdvertCode());
                }

                // Same cleanup as onAdSkip. Without it the finished splash view would stay over
                // the content.
                @Override
                public void onAdTimeOver() {
                    YLog.d("[AdvertAdaptervivo]", "SplashAd onAdTimeOver");
                    if (splashView != null) {
                        splashView.setVisibility(View.GONE);
                        container.removeView(splashView);
                        splashView = null;
                    }
                    callback.onEvent(0, getAdvertCode());
                }
            }, builder.build());
            splashAd.loadAd();

        } catch (Exception e) {
            YLog.d("[AdvertAdaptervivo]", "splash exception:", e);
            callback.onAdError(0, "vivo ads exception : " + e.getMessage(), getAdvertCode());
        }

          }
        
        @Override
        public void onInitializeFailed(int code, int subCode, String message,
        		String adName) {
        	YLog.d("[AdvertAdaptervivo]", "showSplashAdvert onInitializeFailed.");
        	 callback.onAdError(code,message,getAdvertCode());
        	
        }
    });

    }


    private void inflateNativeAdLayout(Activity activity) {
        // Inflates with no parent and attaches through addContentView at full size, so the
        // container sits over the activity's content. Each view is then found with the activity's
        // findViewById, which returns the first match with that id in the whole window. Both
        // sub-layouts start hidden.
        LayoutInflater inflater =  LayoutInflater.from(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.addContentView(nativeAdContainer = (VivoNativeAdContainer)inflater.inflate(RR.layout(activity ,"activity_native_ad" ), null),params);
        appLayout = activity.findViewById(RR.id(activity,"app_layout"));
        websiteAdLayout = activity.findViewById(RR.id(activity,"website_ad_layout"));
        nameText = activity.findViewById(RR.id(activity,"text_name"));
        descText = activity.findViewById(RR.id(activity,"text_desc"));
        logoView = activity.findViewById(RR.id(activity,"img_logo"));
        posterView = activity.findViewById(RR.id(activity,"img_poster"));
        appLogoView = activity.findViewById(RR.id(activity,"app_logo_view"));
        appBgView = activity.findViewById(RR.id(activity,"app_bg"));
        iconView = activity.findViewById(RR.id(activity,"img_icon"));
        appTitleText = activity.findViewById(RR.id(activity,"app_title_view"));
        appDescText = activity.findViewById(RR.id(activity,"app_desc_view"));
        appIconView = activity.findViewById(RR.id(activity,"app_icon_view"));
        appLayout.setVisibility(View.GONE);
        websiteAdLayout.setVisibility(View.GONE);

    }

}
