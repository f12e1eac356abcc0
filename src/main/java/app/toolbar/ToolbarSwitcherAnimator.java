/*
 * Swaps the toolbar's first shown view when the logo's visibility flips, using vertical slides on
 * a ViewSwitcher. The four animations are built once in the constructor and reused on every
 * switch.
 */
package app.toolbar;

import kotlin.collections.CollectionsKt;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

import app.ime.bridge.VisibilityListener;

import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

public final class ToolbarSwitcherAnimator implements VisibilityListener {

    /**
     * Enters from one full height below its resting place.
     */
    public final TranslateAnimation slideInFromRight;

    /**
     * Enters from one full height above its resting place.
     */
    public final TranslateAnimation slideInFromLeft;

    public final TranslateAnimation slideOutUp;
    public final TranslateAnimation slideOutDown;
    public final ToolbarView toolbar;

    public static TranslateAnimation createSlide(float fromYDelta, float toYDelta) {
        // Type 1 is Animation.RELATIVE_TO_SELF, so the deltas are fractions of the view's own
        // size. X stays at 0 and Y moves from fromYDelta to toYDelta over 200 ms.
        TranslateAnimation anim = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, fromYDelta, 1, toYDelta);
        anim.setDuration(200);
        return anim;
    }

    public ToolbarSwitcherAnimator(ToolbarView toolbar) {
        this.toolbar = toolbar;
        this.slideOutUp = createSlide(0.0f, -1.0f);
        this.slideInFromRight = createSlide(1.0f, 0.0f);
        this.slideOutDown = createSlide(0.0f, 1.0f);
        this.slideInFromLeft = createSlide(-1.0f, 0.0f);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // A repeated value is ignored, so showNext runs only when the state changes.
        if (toolbar.logoShown == visible) {
            return;
        }
        toolbar.logoShown = visible;
        Object firstOrNull = CollectionsKt.firstOrNull(toolbar.shownViews);
        ViewSwitcher switcher = firstOrNull instanceof ViewSwitcher ? (ViewSwitcher) firstOrNull : null;
        // If the first shown view is not a ViewSwitcher, logoShown is still updated but nothing
        // animates.
        if (switcher != null) {
            if (toolbar.logoShown) {
                switcher.setOutAnimation(slideOutUp);
                switcher.setInAnimation(slideInFromRight);
            } else {
                switcher.setOutAnimation(slideOutDown);
                switcher.setInAnimation(slideInFromLeft);
            }

            switcher.showNext();
        }

    }

    /** Switches the logo in or out as the keyboard's screens are shown or all closed. */
    public final void animateSwitch(boolean visible) {
        onVisibilityChanged(visible);
    }
}
