// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): the frame a native ad is shown in. Once the ad is set, a tap on its
// headline, icon, body, advertiser or call-to-action view is a click on the ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View iconView;
    private View bodyView;
    private View advertiserView;
    private View callToActionView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    /**
     * This stub never calls AdListener.onAdImpression when the ad is set, unlike Google Mobile
     * Ads, which reports an impression once the ad is shown.
     */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        for (View asset : new View[] {headlineView, iconView, bodyView, advertiserView, callToActionView, mediaView}) {
            if (asset != null) {
                asset.setOnClickListener(v -> {
                    if (nativeAd != null) {
                        nativeAd.recordClick();
                    }
                });
            }
        }
    }

    public void destroy() {
        nativeAd = null;
    }
}
