/*
 * Runs a callback when an int animator repeats at a given value; every other animator event is
 * ignored.
 */
package ui.animation

import android.animation.Animator
import android.animation.ValueAnimator

class AnimatorRepeatListener(
  private val animator: ValueAnimator,
  private val targetValue: Int,
  private val onTarget: () -> Unit
) : Animator.AnimatorListener {

  override fun onAnimationStart(animation: Animator) {
  }

  override fun onAnimationEnd(animation: Animator) {
  }

  override fun onAnimationCancel(animation: Animator) {
  }

  override fun onAnimationRepeat(animation: Animator) {
    // Reads the value from the given animator, which must produce Ints. Only an exact match with
    // targetValue calls onTarget.
    val currentValue = animator.animatedValue as Int

    if (currentValue == targetValue) {
      onTarget()
    }
  }
}
