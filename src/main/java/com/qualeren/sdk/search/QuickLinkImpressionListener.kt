/*
 * Reports each quick link impression to the quick link router's analytics under "brand", keyed by
 * the link's uid.
 */
package com.qualeren.sdk.search

import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.search.internal.vm.SearchViewModel

internal class QuickLinkImpressionListener(private val viewModel: SearchViewModel) :
  (QuickLink) -> Unit {

  override fun invoke(quickLink: QuickLink) {
    viewModel.repositories.routers.quickLinkRouter.analytics.trackImpression("brand", quickLink.uid)
  }
}
