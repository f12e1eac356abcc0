// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a native ad. The stand-in's ads are placeholders ("Test ad N" by
// "Placeholder", call to action "Open", no icon or image); a click on one of its views reports onAdClicked and onAdOpened
// to the loader's AdListener.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;

public class NativeAd {
    private final AdListener listener;
    private final int index;
    private boolean destroyed;

    public NativeAd(AdListener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    public String getHeadline() {
        return "Test ad " + (index + 1);
    }

    public String getBody() {
        return "A placeholder ad from the ad stand-in";
    }

    public String getAdvertiser() {
        return "Placeholder";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return null;
    }

    public java.util.List<Image> getImages() {
        return java.util.Collections.emptyList();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    void recordClick() {
        if (destroyed) {
            return;
        }
        listener.onAdClicked();
        listener.onAdOpened();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
