/*
 * Runs work for a recent search term in the view model's scope. SEARCH_DELETE starts a delete
 * runner. Every other type, including SEARCH_CLICK, starts a click runner, and each call builds a
 * new runner for its term.
 */
package com.qualeren.sdk.search

import com.qualeren.sdk.search.internal.vm.RecentEntryClickRunner
import com.qualeren.sdk.search.internal.vm.RecentEntryDeleteRunner
import com.qualeren.sdk.search.internal.vm.SearchViewModel

internal class RecentSearchHandler(
  private val viewModel: SearchViewModel,
  private val handlerType: Int
) : (String) -> Unit {

  override fun invoke(term: String) {
    when (handlerType) {
      SEARCH_DELETE -> {
        viewModel.runInScope(RecentEntryDeleteRunner(viewModel, term)::invoke)
      }
      else -> {
        viewModel.runInScope(RecentEntryClickRunner(viewModel, term)::invoke)
      }
    }
  }

  companion object {
    const val SEARCH_DELETE = 1
    const val SEARCH_CLICK = 2
  }
}
