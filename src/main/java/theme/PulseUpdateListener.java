package theme;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * The update listener of PulseAnimator's animator: kind 0 scales the target view on both axes by
 * the animated value (1.0 down to 0.8 and back).
 */
public final class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View target;
    public final int kind;

    public PulseUpdateListener(View target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        target.setScaleX(scale);
        target.setScaleY(scale);
    }
}
