/*
 * Builds one of a widget's parts on demand, chosen by providerType. Type 1 gives a search list
 * adapter, type 2 a quick link adapter with click and impression listeners, and type 3 a recents
 * binder with separate click and delete handlers. Each call builds a new object from the widget's
 * current styles and view model.
 */
package com.qualeren.sdk.search

import com.qualeren.sdk.search.internal.QuickLinkListAdapter
import com.qualeren.sdk.search.internal.SearchListAdapter
import com.qualeren.sdk.search.internal.recents.RecentsBinder

internal class SearchWidgetLazyProvider(
  private val widget: MochaSearchWidget,
  private val providerType: Int
) : () -> Any? {

  override fun invoke(): Any? = with(widget) {
    when (providerType) {
      SEARCH_WIDTH_PROVIDER -> SearchListAdapter(styles)
      RECENTS_BINDER_PROVIDER -> RecentsBinder(
        binding.recentSearches,
        styles,
        searchImpressions,
        RecentSearchHandler(viewModel, RecentSearchHandler.SEARCH_CLICK),
        RecentSearchHandler(viewModel, RecentSearchHandler.SEARCH_DELETE)
      )
      QUICK_LINK_ADAPTER_PROVIDER -> QuickLinkListAdapter(
        styles,
        viewHolderHelper,
        QuickLinkClickListener(viewModel),
        QuickLinkImpressionListener(viewModel)
      )
      else -> {
        // This branch returns Unit, not a built part, so callers must not cast its result as one.
        viewModel.setPersonalisedSearch(true)
        adjustLayoutToPrivacySetting()
        Unit
      }
    }
  }

  private companion object {
    // Any other type turns personalised search on
    const val SEARCH_WIDTH_PROVIDER = 1
    const val QUICK_LINK_ADAPTER_PROVIDER = 2
    const val RECENTS_BINDER_PROVIDER = 3
  }
}
