/*
 * Dispatches clicks on the private search widget by actionId: 0 closes the feedback popup, 1 opens
 * it, and any other value asks the widget to turn private search on. Both popup actions reuse the
 * widget's single animator and attach a matching SearchFeedbackAnimatorListener.
 */
package com.qualeren.sdk.search;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Click listener for the private search widget; the action id selects what a click does.
 */
public final class SearchWidgetClickListener implements View.OnClickListener {

  public final int actionId;
  public final MochaPrivateSearchWidget widget;

  public SearchWidgetClickListener(
    MochaPrivateSearchWidget widget,
    int i
  ) {
    this.actionId = i;
    this.widget = widget;
  }

  @Override
  public final void onClick(
    View it
  ) {
    switch (actionId) {
      case 0: {
        // Collapse the feedback popup
        widget.onCloseFeedbackPopup.invoke();
        ValueAnimator animator = widget.feedbackPopupAnimator;
        // Closing always starts from the full popup height and goes down to 0.
        animator.setIntValues(widget.feedbackPopupHeight, 0);
        // The shared animator may still hold the listener from the previous open or close;
        // removing it first leaves only this direction's show or hide logic attached.
        animator.removeAllListeners();
        animator.addListener(new SearchFeedbackAnimatorListener(widget, 0));
        animator.start();
        break;
      }
      case 1: {
        // Expand the feedback popup
        widget.onPrivacyInformationClick.invoke();
        ValueAnimator animator = widget.feedbackPopupAnimator;
        // Opening grows from the content layout's current height, so a partly closed popup resumes
        // from where it stopped, up to feedbackPopupHeight.
        animator.setIntValues(widget.binding.contentLayout.getHeight(), widget.feedbackPopupHeight);
        animator.removeAllListeners();
        animator.addListener(new SearchFeedbackAnimatorListener(widget, 1));
        animator.start();
        break;
      }
      default:
        widget.onTurnOnPrivateSearch.invoke();
    }
  }
}
