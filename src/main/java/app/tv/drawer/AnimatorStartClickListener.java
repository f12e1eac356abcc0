/*
 * Starts the given AnimatorSet when its view is clicked. mode selects a branch, but every branch
 * does the same thing, so neither the clicked view nor the mode changes the result.
 */
package app.tv.drawer;

import android.animation.AnimatorSet;
import android.view.View;

import com.google.android.tv.ads.controls.SideDrawerFragment;

public final class AnimatorStartClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 takes the default branch.
     */
    public final int mode;
    public final AnimatorSet animatorSet;

    public AnimatorStartClickListener(AnimatorSet animatorSet, int mode) {
        this.mode = mode;
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        AnimatorSet animatorSet = this.animatorSet;
        switch (mode) {
            case 0:
                int i = SideDrawerFragment.m;
                animatorSet.start();
                return;
            default:
                int i2 = SideDrawerFragment.m;
                animatorSet.start();
                return;
        }
    }
}
