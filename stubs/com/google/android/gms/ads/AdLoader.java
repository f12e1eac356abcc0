// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): loads native ads. The ad server here is the stand-in itself: a request for the published native
// test ad unit (TEST_NATIVE_AD_UNIT) is filled with placeholder ads, one per ad asked for; any other ad unit gets no
// fill (code 3). Answers arrive on the main looper, as the real loader's do.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    public static final String TEST_NATIVE_AD_UNIT = "ca-app-pub-3940256099942544/2247696110";

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private boolean loading;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener != null ? builder.adListener : new AdListener() { };
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    public void loadAds(AdRequest request, int count) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (!TEST_NATIVE_AD_UNIT.equals(adUnitId)) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
                return;
            }
            for (int i = 0; i < count; i++) {
                if (nativeListener != null) {
                    nativeListener.onNativeAdLoaded(new NativeAd(adListener, i));
                }
            }
            adListener.onAdLoaded();
        });
    }

    public static class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        /** The stand-in has no custom-format ads: such a request ends in the loader's answer for its ad unit. */
        public Builder forCustomFormatAd(String customFormatId,
                com.google.android.gms.ads.nativead.NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
                com.google.android.gms.ads.nativead.NativeCustomFormatAd.OnCustomClickListener clickListener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
