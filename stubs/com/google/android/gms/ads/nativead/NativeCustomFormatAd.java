// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a custom-format native ad and its listeners. The stand-in's loader fills no custom-format request, so none is ever created.
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {

    /** The custom format's id. */
    String getCustomFormatId();

    /** The text asset of that name (null when the ad has none). */
    CharSequence getText(String assetName);

    /** Reports a click on the asset of that name. */
    void performClick(String assetName);

    /** Reports that the ad was shown. */
    void recordImpression();

    /** The ad's main image or video. */
    com.google.android.gms.ads.MediaContent getMediaContent();

    /** Releases the ad's resources. */
    default void destroy() {}

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
