/*
 * A frame that holds a full-size ad MediaView and watches touches for taps without consuming them.
 * Each touch seen by onInterceptTouchEvent goes to a gesture detector driven by AdTapListener,
 * which reads nativeAd and onAdClicked back from this view. onAdClicked starts as
 * DefaultAdClickHandler.INSTANCE until setOnAdClicked replaces it.
 */
package app.vibes2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import androidx.core.view.GestureDetectorCompat;

import kotlin.jvm.functions.Function0;

public final class NativeAdView2 extends FrameLayout {
    public final GestureDetectorCompat gestureController;
    public final MediaView mediaView;
    public Function0 onAdClicked;
    public NativeCustomFormatAd nativeAd;

    public NativeAdView2(Context context) {
        super(context, null, 0);
        this.mediaView = new MediaView(context);
        this.onAdClicked = DefaultAdClickHandler.INSTANCE;
        // -1 is MATCH_PARENT for both width and height, so the media view fills the frame.
        addView(this.mediaView, new FrameLayout.LayoutParams(-1, -1));
        setFocusable(false);
        setFocusableInTouchMode(false);
        // 393216 is FOCUS_BLOCK_DESCENDANTS, so the children cannot take focus either, matching
        // the frame's own non-focusable settings.
        setDescendantFocusability(393216);
        // The detector's listener holds this view, so taps read whatever nativeAd and onAdClicked
        // are set at the time of the tap.
        this.gestureController = new GestureDetectorCompat(context, new AdTapListener(this));
    }

    public final Function0 getOnAdClicked() {
        return this.onAdClicked;
    }

    // Feeds touches to the tap detector without taking them from the children.
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        this.gestureController.onTouchEvent(ev);
        return false;
    }

    public final void setOnAdClicked(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onAdClicked = function0;
    }
}
