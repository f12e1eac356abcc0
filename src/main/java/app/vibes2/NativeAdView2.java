package app.vibes2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import activation.ui.e_2;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import i3.l_2;

import nm.a_2;

/**
 * Frame around a full-size media view for a native custom-format ad. Taps are detected through
 * interception.
 */
public final class NativeAdView2 extends FrameLayout {
    public final l_2 gestureController;
    public final MediaView mediaView;
    public a_2 onAdClicked;
    public NativeCustomFormatAd nativeAd;

    public NativeAdView2(Context context) {
        super(context, null, 0);
        this.mediaView = new MediaView(context);
        // Starts with the default handler, so a tap before any setter call still has a callback.
        this.onAdClicked = DefaultAdClickHandler.INSTANCE;
        addView(this.mediaView, new FrameLayout.LayoutParams(-1, -1));
        setFocusable(false);
        setFocusableInTouchMode(false);
        // 393216 is FOCUS_BLOCK_DESCENDANTS: no child may take focus, matching the view itself
        // being unfocusable.
        setDescendantFocusability(393216);
        this.gestureController = new l_2(context, new AdTapListener(this));
    }

    public final a_2 getOnAdClicked() {
        return this.onAdClicked;
    }

    // Feeds touches to the tap detector without taking them from the children.
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        e_2.t(ev, "ev");
        ((GestureDetector) this.gestureController.a.b).onTouchEvent(ev);
        // Because this never returns true, the children keep every gesture.
        return false;
    }

    public final void setOnAdClicked(a_2 function0) {
        e_2.t(function0, "<set-?>");
        this.onAdClicked = function0;
    }
}
