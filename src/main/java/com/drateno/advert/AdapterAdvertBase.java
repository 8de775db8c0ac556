/*
 * Base for one ad network's adapter: abstract lifecycle, init, reload and show hooks for
 * interstitial, video, native, banner and splash ads. It also holds per-type flags and the
 * callbacks a request leaves behind for the network's later answer. A subclass stores the reload
 * or show callback when a request starts and sets the initialized and loaded flags as the network
 * answers. It then reads the callback back to report the result. Every flag starts false and every
 * callback null, and nothing here resets them; only the setters change them.
 */
package com.drateno.advert;

import android.app.Activity;
import android.app.Application;

/**
 * An ad network's adapter: the calls the SDK core makes, and the flags and callbacks an adapter
 * keeps between them.
 */
public abstract class AdapterAdvertBase {
    /**
     * Whole-SDK initialization, separate from the per-type flags below.
     */
    private boolean initialized;
    /**
     * Interstitial init and load state. The loaded flag is what a subclass can consult before
     * showing.
     */
    private boolean interInitialized, interLoaded;
    private boolean videoInitialized, videoLoaded;
    private boolean nativeInitialized, nativeLoaded;
    private boolean bannerInitialized, bannerLoaded;
    /**
     * One pending reload callback per ad type. A later set replaces the earlier one, so only the
     * most recent caller is kept.
     */
    private Yodo1ReloadCallback reloadInterCallback, reloadVideoCallback, reloadNativeCallback;
    /**
     * One show callback per ad type, likewise replaced on every set.
     */
    private Yodo1AdCallback interstitialCallback, videoCallback, nativeCallback, bannerCallback;

    /**
     * The code passed as advertCode in every callback; the vivo adapter's tests expect "vivo".
     */
    public abstract String getAdvertCode();

    public abstract String getSdkVersion();

    public abstract String getAdapterVersion();

    public abstract void onCreateApplication(Application application);

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    /**
     * The result is reported through the initialize callback, not a return value.
     */
    public abstract void initSdk(Activity activity, Yodo1AdInitializeCallback initializeCallback);

    public abstract void initInterstitialAd(Activity activity, Yodo1AdInitializeCallback initializeCallback);

    public abstract void initVideoAd(Activity activity, Yodo1AdInitializeCallback initializeCallback);

    public abstract void initNativeAd(Activity activity, Yodo1AdInitializeCallback initializeCallback);

    public abstract void initBannerAd(Activity activity, Yodo1AdInitializeCallback initializeCallback);

    /**
     * Reports whether an interstitial is ready to show right now.
     */
    public abstract boolean interstitialAdvertIsLoaded(Activity activity);

    public abstract void reloadInterstitialAdvert(Activity activity, Yodo1ReloadCallback callback);

    /**
     * The misspelt name is part of the contract, so overriding classes must keep it exactly.
     */
    public abstract void showIntersititalAdvert(Activity activity, Yodo1AdCallback callback);

    public abstract boolean videoAdvertIsLoaded(Activity activity);

    public abstract void reloadVideoAdvert(Activity activity, Yodo1ReloadCallback callback);

    public abstract void showVideoAdvert(Activity activity, Yodo1AdCallback callback);

    public abstract boolean nativeAdvertIsLoaded(Activity activity);

    public abstract void reloadNativeAdvert(Activity activity, Yodo1ReloadCallback callback);

    /**
     * Position and size in pixels. The vivo tests expect x and y applied to the container and a
     * width of 300.9 to become 300.
     */
    public abstract void showNativeAdvert(Activity activity, float x, float y, float width, float height, Yodo1AdCallback callback);

    public abstract void removeNativeAdvert(Activity activity);

    public abstract void showBanner(Activity activity, Yodo1AdCallback callback);

    public abstract void hideBanner(Activity activity);

    /**
     * alignType is an int whose values are decided by the subclass.
     */
    public abstract void setBannerAlign(Activity activity, int alignType);

    public abstract void removeBanner(Activity activity);

    /**
     * Splash has no init or reload step here; the whole flow goes through this call and its
     * callback.
     */
    public abstract void showSplashAdvert(Activity activity, Yodo1AdCallback callback);

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setInterInitialized(boolean interInitialized) {
        this.interInitialized = interInitialized;
    }

    public boolean isInterLoaded() {
        return interLoaded;
    }

    public void setInterLoaded(boolean interLoaded) {
        this.interLoaded = interLoaded;
    }

    public void setVideoInitialized(boolean videoInitialized) {
        this.videoInitialized = videoInitialized;
    }

    public boolean isVideoLoaded() {
        return videoLoaded;
    }

    public void setVideoLoaded(boolean videoLoaded) {
        this.videoLoaded = videoLoaded;
    }

    public boolean isNativeInitialized() {
        return nativeInitialized;
    }

    public void setNativeInitialized(boolean nativeInitialized) {
        this.nativeInitialized = nativeInitialized;
    }

    public boolean isNativeLoaded() {
        return nativeLoaded;
    }

    public void setNativeLoaded(boolean nativeLoaded) {
        this.nativeLoaded = nativeLoaded;
    }

    public boolean isBannerInitialized() {
        return bannerInitialized;
    }

    public boolean isBannerLoaded() {
        return bannerLoaded;
    }

    public void setBannerLoaded(boolean bannerLoaded) {
        this.bannerLoaded = bannerLoaded;
    }

    public Yodo1ReloadCallback getReloadInterCallback() {
        return reloadInterCallback;
    }

    public void setReloadInterCallback(Yodo1ReloadCallback reloadInterCallback) {
        this.reloadInterCallback = reloadInterCallback;
    }

    public Yodo1ReloadCallback getReloadVideoCallback() {
        return reloadVideoCallback;
    }

    public void setReloadVideoCallback(Yodo1ReloadCallback reloadVideoCallback) {
        this.reloadVideoCallback = reloadVideoCallback;
    }

    public Yodo1ReloadCallback getReloadNativeCallback() {
        return reloadNativeCallback;
    }

    public void setReloadNativeCallback(Yodo1ReloadCallback reloadNativeCallback) {
        this.reloadNativeCallback = reloadNativeCallback;
    }

    public Yodo1AdCallback getInterstitialCallback() {
        return interstitialCallback;
    }

    public void setInterstitialCallback(Yodo1AdCallback interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
    }

    public Yodo1AdCallback getVideoCallback() {
        return videoCallback;
    }

    public void setVideoCallback(Yodo1AdCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

    public Yodo1AdCallback getNativeCallback() {
        return nativeCallback;
    }

    public void setNativeCallback(Yodo1AdCallback nativeCallback) {
        this.nativeCallback = nativeCallback;
    }

    public void setBannerCallback(Yodo1AdCallback bannerCallback) {
        this.bannerCallback = bannerCallback;
    }
}
