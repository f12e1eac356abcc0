/*
 * Turns a single tap on a NativeAdView2 into an ad click. If a custom-format ad is set, it records
 * a click on its "_videoMediaView" asset. The view's onAdClicked function then runs whether or not
 * an ad is set.
 */
package app.vibes2;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class AdTapListener extends GestureDetector.SimpleOnGestureListener {
    public final NativeAdView2 adView;

    public AdTapListener(NativeAdView2 nativeAdView) {
        super();
        this.adView = nativeAdView;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        NativeAdView2 view = this.adView;
        NativeCustomFormatAd nativeCustomFormatAd = view.nativeAd;
        if (nativeCustomFormatAd != null) {
            nativeCustomFormatAd.performClick("_videoMediaView");
        }
        view.getOnAdClicked().invoke();
        // Returning false leaves the tap unconsumed.
        return false;
    }
}
