/*
 * Handles clicks in the search settings popup menu. One item turns personalised search off and
 * collapses the search container by animating its height to zero. Another clears all recent
 * searches through the view model. Any other item is reported as not handled.
 */
package com.qualeren.sdk.search;

import kotlin.jvm.internal.Intrinsics;
import android.animation.ValueAnimator;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.search.internal.vm.ClearAllRecentsJob;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;

/**
 * Menu item click listener for private/mocha search settings.
 *
 */
public final class SearchMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

  public final MochaSearchWidget widget;

  public SearchMenuItemClickListener(
    MochaSearchWidget widget
  ) {
    this.widget = widget;
  }

  @Override
  public final boolean onMenuItemClick(
    MenuItem it
  ) {
    Intrinsics.checkNotNullParameter(widget, "this$0");
    int itemId = it.getItemId();
    // Returning false for unknown items tells the popup menu that the click was not handled here.
    boolean consumed = true;
    if (itemId == R.id.action_search_off) {
        widget.getViewModel$keyboard_sdk_release().setPersonalisedSearch(false);
        ValueAnimator valueAnimator = widget.searchWidgetCollapseAnimator;
        // Starts from the container's current height, so a partly open container collapses from
        // where it is.
        valueAnimator.setIntValues(widget.binding.searchContainer.getHeight(), 0);
        valueAnimator.start();
    } else if (itemId == R.id.action_clear_all) {
      SearchViewModel viewModel = widget.getViewModel$keyboard_sdk_release();
      // The view model's launch runs the clear-all job, which gets the view model and a null
      // second argument.
      viewModel.launch(new ClearAllRecentsJob(viewModel, null));
    } else {
        consumed = false;
    }

    return consumed;
  }
}
