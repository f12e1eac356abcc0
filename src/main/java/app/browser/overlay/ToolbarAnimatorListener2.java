/*
 * Animator listener for a browser toolbar whose mode is fixed by the constructor used. Mode 0,
 * from the one-argument constructor, sets the toolbar INVISIBLE (4) when the animation ends, so it
 * keeps its layout space. Mode 1, from the two-argument constructor, sets it VISIBLE (0) when the
 * animation starts. Both modes clear the toolbar's animator field at the end. Cancel does nothing
 * here, since Android follows a cancel with an end call.
 */
package app.browser.overlay;

import android.animation.Animator;

import com.jalbedor.browser.presentation.screen.BrowserToolbarView;

public final class ToolbarAnimatorListener2 implements Animator.AnimatorListener {
    public final int mode;
    public final BrowserToolbarView toolbar;

    public ToolbarAnimatorListener2(BrowserToolbarView toolbar) {
        mode = 0;
        this.toolbar = toolbar;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int mode = this.mode;
        BrowserToolbarView toolbar = this.toolbar;
        switch (mode) {
            case 0:
                toolbar.setVisibility(4);
                toolbar.animator = null;
                break;
            default:
                toolbar.animator = null;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                break;
            default:
                this.toolbar.setVisibility(0);
        }
    }

    public ToolbarAnimatorListener2(BrowserToolbarView toolbar, int variant) {
        // Any variant value gives mode 1.
        mode = 1;
        this.toolbar = toolbar;
    }
}
