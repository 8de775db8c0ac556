/*
 * Stand-in for vivo's ads SDK, which no registry serves: only the members the vivo ads adapter
 * calls.
 */
package com.vivo.ad.nativead;

import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

/** A native ad: type 1 a web ad, 2 an app ad with its APP status (0 not installed, 1 installed). */
public class NativeResponse {
    private final int adType, appStatus;
    private final String title, desc, iconUrl, adMarkUrl;
    private final List<String> imgUrl;
    public NativeAdListener listener;
    public NativeResponse(int adType, String title, String desc, String iconUrl, List<String> imgUrl, String adMarkUrl, int appStatus) {
        this.adType = adType;
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.imgUrl = imgUrl;
        this.adMarkUrl = adMarkUrl;
        this.appStatus = appStatus;
    }

    public int getAdType() {
        return adType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public String getAdMarkUrl() {
        return adMarkUrl;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    /** The stand-in draws no ad mark of its own. */
    public void bindLogoView(FrameLayout.LayoutParams params) {
    }

    /** Clicks on the view are reported to the listener of the ad that loaded this response. */
    public void registerView(VivoNativeAdContainer container, View clickView) {
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(NativeResponse.this);
            }
        });
    }
}
