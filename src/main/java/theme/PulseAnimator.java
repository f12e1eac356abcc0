/*
 * Builds a 500 ms animator that runs 1.0 to 0.8 and back to 1.0, passing each value to a
 * PulseUpdateListener for the target; the caller starts it.
 */
package theme;

import android.animation.ValueAnimator;
import android.view.View;

public final class PulseAnimator {
   public static final ValueAnimator createPulseAnimator(View target) {
      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{1.0f, 0.8f, 1.0f});
      animator.setDuration((long) 500);

      PulseUpdateListener listener = new PulseUpdateListener(target, 0);
      animator.addUpdateListener(listener);

      return animator;
   }
}
