/*
 * Shows and hides the widget's feedback popup around its animation, with actionId choosing the
 * direction. Id 0 is the closing run: when it ends, the popup is hidden and the leading icon is
 * re-enabled at full opacity. Any other id is the opening run: when it starts, the popup becomes
 * visible and the leading icon is disabled and dimmed to half opacity.
 */
package com.qualeren.sdk.search;

import android.animation.Animator;
import android.view.View;

import app.ui.binding2.KeyboardSettingsBinding;

/**
 * {@link Animator.AnimatorListener} that shows and hides the search feedback popup.
 *
 */
public final class SearchFeedbackAnimatorListener implements Animator.AnimatorListener {

  public final int actionId;
  public final MochaPrivateSearchWidget widget;

  public SearchFeedbackAnimatorListener(
    MochaPrivateSearchWidget widget,
    int i
  ) {
    this.actionId = i;
    this.widget = widget;
  }

  @Override
  public final void onAnimationStart(
    Animator animation
  ) {
    // Opening must show the popup before its height starts growing, so it acts on start; closing
    // does nothing at this point.
    switch (actionId) {
      case 0:
        break;
      default:
        KeyboardSettingsBinding binding = widget.binding;
        View mochaSearchFeedbackPopup = binding.contentLayout;
        bh.e_2.s(mochaSearchFeedbackPopup, "mochaSearchFeedbackPopup");
        mochaSearchFeedbackPopup.setVisibility(View.VISIBLE);
        binding.leadingIcon.setEnabled(false);
        binding.leadingIcon.setAlpha(0.5f);
        break;
    }
  }

  @Override
  public final void onAnimationEnd(
    Animator animation
  ) {
    // Closing hides the popup only after its height has reached 0. This also runs after a cancel,
    // because Android calls onAnimationEnd then too.
    switch (actionId) {
      case 0:
        KeyboardSettingsBinding binding = widget.binding;
        View mochaSearchFeedbackPopup = binding.contentLayout;
        bh.e_2.s(mochaSearchFeedbackPopup, "mochaSearchFeedbackPopup");
        mochaSearchFeedbackPopup.setVisibility(View.GONE);
        binding.leadingIcon.setEnabled(true);
        binding.leadingIcon.setAlpha(1.0f);
        break;
      default:
        break;
    }
  }

  @Override
  public final void onAnimationCancel(
    Animator animation
  ) {
  }

  @Override
  public final void onAnimationRepeat(
    Animator animation
  ) {
  }
}
