/*
 * Must run in a coroutine. It shows the menu with the clear-all item visible only when the
 * widget's view model reports recent searches.
 */
package com.qualeren.sdk.search

import android.widget.PopupMenu
import com.aitype.android.theme.twcolorsoundskeyboard.R

internal suspend fun showClearAllMenu(menu: PopupMenu, widget: MochaSearchWidget) {
  menu.menu.findItem(R.id.action_clear_all).isVisible = widget.viewModel.hasRecentSearches()
  menu.show()
}
