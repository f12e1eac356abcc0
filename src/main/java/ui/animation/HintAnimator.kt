/*
 * Cycles text hints in a bubble. The bubble's width animates from 10 dp to its laid-out width and
 * back, forever. Each time the width returns to the start, the next hintTexts string is shown and
 * passed to onHintChanged. The animator is kept in the holder's animators list.
 */
package ui.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.sdk.internal.dpToPx
import com.qualeren.sdk.shop.ViewConstraintSetFactory
import kotlin.jvm.internal.Ref

class HintAnimator(
  private val onHintChanged: (String) -> Unit
) : AnimatorHolder() {
  //region [const] Ids
  companion object {

    /**
     * nextText increments before reading, so the first hint shown is the second entry. The first
     * entry appears on the fourteenth call, since 14 % 14 wraps to 0.
     */
    val hintTexts = listOf(
      R.string.jalbedor_text_hint_1,
      R.string.jalbedor_text_hint_2,
      R.string.jalbedor_text_hint_3,
      R.string.jalbedor_text_hint_4,
      R.string.jalbedor_text_hint_5,
      R.string.jalbedor_text_hint_6,
      R.string.jalbedor_text_hint_7,
      R.string.jalbedor_text_hint_8,
      R.string.jalbedor_text_hint_9,
      R.string.jalbedor_text_hint_10,
      R.string.jalbedor_text_hint_11,
      R.string.jalbedor_text_hint_12,
      R.string.jalbedor_text_hint_13,
      R.string.jalbedor_text_hint_14
    )

    /** Starts the hint on a robot row once its bubble is laid out. */
    fun showHint(animator: HintAnimator, layout: ConstraintLayout, mainView: View, exampleView: TextView) =
      animator.animateHint(layout, mainView, exampleView)
  }
  //endregion

  //region [fun] Animation
  fun animateHint(
    layout: ConstraintLayout,
    mainView: View,
    exampleView: TextView
  ) {
    val startWidth = 10.dpToPx()

    // Read before the width is changed; an unlaid-out view gives 0, so the animation would run
    // from 10 dp down to 0.
    val currentWidth = mainView.width

    val constraintSetFactory = ViewConstraintSetFactory(mainView, 8)

    val constraintSet = ConstraintSet()
    // Cloning keeps the layout's existing constraints, so applyTo writes back only the factory's
    // changes.
    constraintSet.clone(layout)
    constraintSetFactory.invoke(constraintSet)
    constraintSet.applyTo(layout)

    mainView
      .layoutParams
      .width = startWidth

    // Reassigning layoutParams requests a new layout; setting the width field alone does not.
    mainView
      .layoutParams = mainView
      .layoutParams

    // Fixes the text view at its current pixel width, so later hints do not resize it.
    exampleView
      .layoutParams
      .width = exampleView.width

    exampleView
      .layoutParams = exampleView.layoutParams

    // A shared counter lets the local nextText advance across calls made from the repeat listener.
    val index = Ref.IntRef()

    fun nextText() {
      index.element++

      val hint = layout
        .context
        .getString(
          hintTexts[
              index.element % hintTexts.size
          ]
        )

      exampleView.text = hint

      onHintChanged(hint)
    }

    nextText()

    layout.visibility = View.VISIBLE

    // For example, at density 3, startWidth is 30 px; with a laid-out width of 300 px, the width
    // runs 30 to 300 and back.
    val animator = ValueAnimator.ofInt(startWidth, currentWidth)
    animator.duration = 1500
    // The delay applies only to the first start, not to repeats.
    animator.startDelay = 200
    animator.repeatCount = ValueAnimator.INFINITE

    animator.addUpdateListener {
      mainView
        .layoutParams
        .width = it
          .animatedValue as Int

      mainView
        .layoutParams = mainView
          .layoutParams
    }

    // In REVERSE mode, repeats alternate between the two ends, so the hint changes every second
    // repeat, about every 3000 ms.
    animator.repeatMode = ValueAnimator.REVERSE

    animator.addListener(AnimatorResumeCoroutine(this, 1500L))

    // switches to the next hint each time the width is back at its start value
    animator.addListener(
      AnimatorRepeatListener(
        animator = animator,
        targetValue = startWidth,
        onTarget = ::nextText
      )
    )

    animator.start()

    // Never ends on its own, so it is kept in the holder's list.
    animators.add(animator)
  }
  //endregion
}
