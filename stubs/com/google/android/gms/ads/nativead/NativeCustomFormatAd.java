// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a custom-format native ad and its listeners. The stand-in's loader fills no custom-format request, so none is ever created.
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {

    /** The custom format's id. */
    String getCustomFormatId();

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
