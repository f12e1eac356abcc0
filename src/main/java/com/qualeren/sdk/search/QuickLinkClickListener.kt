/*
 * Passes each quick link click, with its list position, unchanged to the view model's quick link
 * router.
 */
package com.qualeren.sdk.search

import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.search.internal.vm.SearchViewModel

internal class QuickLinkClickListener(private val viewModel: SearchViewModel) :
  (QuickLink, Int) -> Unit {

  override fun invoke(quickLink: QuickLink, position: Int) {
    viewModel.repositories.routers.quickLinkRouter.onQuickLinkClick(quickLink, position)
  }
}
