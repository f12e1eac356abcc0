/*
 * Inflates a privacy info panel that holds a switch, a show-info button and a feedback popup,
 * which opens and closes by animating its height between 0 and a dimension resource. The close and
 * show buttons both go through animateFeedbackPopup, which records the dismissed state, enables or
 * disables the show button, and calls the matching callback property. The switch only calls
 * onPersonalisedSearchTurnedOn. Whenever the view becomes visible, onVisibilityChanged restores
 * the popup and button from hasPrivateSearchWindowBeenDismissed. The callbacks stay shared no-ops
 * until the host assigns its own.
 */
package com.qualeren.sdk.search

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.aitype.android.theme.twcolorsoundskeyboard.R
import databinding.MochaPrivateSearchInfoBinding

class MochaPrivateSearchWidget(
  context: Context,
  attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0, 0) {

  /**
   * Inflated with attachToRoot set to true, so the panel's views become children of this
   * FrameLayout.
   */
  @JvmField internal val binding = MochaPrivateSearchInfoBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * The expanded popup height in pixels, used as the open end of every animation.
   */
  private val searchFeedbackPopupHeight =
    context.resources.getDimensionPixelSize(R.dimen.mocha_search_feedback_popup_height)
  /**
   * One animator is reused for both directions; each run sets a new value range before it starts.
   */
  private val animator = ValueAnimator().apply {
    duration = resources.getInteger(R.integer.mocha_suggestions_anim_duration).toLong()
    addUpdateListener { animation ->
      // Resizes the feedback popup to the animated height
      binding.mochaSearchFeedbackPopup.layoutParams.height = animation.animatedValue as Int
      // Changing layoutParams alone does not re-measure the view, so each frame asks for a new
      // layout.
      binding.mochaSearchFeedbackPopup.requestLayout()
    }
  }

  private val feedbackCloseNightIcon: Drawable? =
    ContextCompat.getDrawable(context, R.drawable.mocha_ic_feedback_close_night_24)
  private val feedbackCloseIcon: Drawable? =
    ContextCompat.getDrawable(context, R.drawable.mocha_ic_feedback_close_24)
  private val lockNightIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.mocha_ic_lock_night)
  private val lockIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.mocha_ic_lock)
  private val silentNightIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.mocha_ic_silent_night)
  private val silentIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.mocha_ic_silent)

  /** The panel's icons as the search widget themes them: dark (night) and light variants. */
  internal val iconDark: Drawable? get() = silentNightIcon
  internal val iconLight: Drawable? get() = silentIcon
  internal val infoIconDark: Drawable? get() = lockNightIcon
  internal val infoIconLight: Drawable? get() = lockIcon
  internal val closeIconDark: Drawable? get() = feedbackCloseNightIcon
  internal val closeIconLight: Drawable? get() = feedbackCloseIcon

  /**
   * Starts as true, so the popup stays hidden the first time the panel is shown, until the user
   * expands it.
   */
  var hasPrivateSearchWindowBeenDismissed = true
  var onPrivateSearchCloseInfoPressed: () -> Unit = NoOpCallback.privateSearchCloseInfoCallback
  var onShowInfoPressed: () -> Unit = NoOpCallback.showInfoCallback
  var onPersonalisedSearchTurnedOn: () -> Unit = NoOpCallback.personalisedSearchTurnedOnCallback

  init {

    binding.mochaSearchFeedbackCloseButton.setOnClickListener { animateFeedbackPopup(isCollapsing = true) }
    binding.mochaSearchShowFeedback.setOnClickListener { animateFeedbackPopup(isCollapsing = false) }
    binding.mochaSearchPublicPrivateSwitch.setOnClickListener {
      onPersonalisedSearchTurnedOn.invoke()
    }
  }

  override fun onVisibilityChanged(
    changedView: View,
    visibility: Int
  ) {
    // Runs on every visibility change, hidden or shown, so the switch is always unchecked when the
    // panel next appears.
    binding.mochaSearchPublicPrivateSwitch.isChecked = false
    if (visibility == VISIBLE) {
      // Example: if the flag is false, the popup shows and the show button is disabled at alpha
      // 0.5; if it is true, the popup is hidden and the button is enabled at alpha 1.
      binding.mochaSearchFeedbackPopup.isVisible = !hasPrivateSearchWindowBeenDismissed
      binding.mochaSearchShowFeedback.apply {
        isEnabled = !binding.mochaSearchFeedbackPopup.isVisible
        alpha = if (isEnabled) 1f else 0.5f
      }
    }
  }

  private fun animateFeedbackPopup(isCollapsing: Boolean) {
    val from: Int
    val to: Int
    if (isCollapsing) {
      from = searchFeedbackPopupHeight
      to = 0
      onPrivateSearchCloseInfoPressed.invoke()
    } else {
      from = 0
      to = searchFeedbackPopupHeight
      // The popup must be visible before it grows from 0, because onVisibilityChanged may have
      // hidden it.
      binding.mochaSearchFeedbackPopup.isVisible = true
      onShowInfoPressed.invoke()
    }
    // onVisibilityChanged reads this the next time the panel becomes visible.
    hasPrivateSearchWindowBeenDismissed = isCollapsing
    // The info button is only usable while the popup is closed
    binding.mochaSearchShowFeedback.apply {
      isEnabled = isCollapsing
      alpha = if (isEnabled) 1f else 0.5f
    }

    // setIntValues replaces the previous range, so a reversed run starts from the new from value.
    animator.setIntValues(from, to)
    animator.start()
  }
}
