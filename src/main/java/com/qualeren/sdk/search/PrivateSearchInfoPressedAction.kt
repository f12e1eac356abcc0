/*
 * Stores the private search info preference and sends the matching analytics event. If
 * hasBeenDismissed is true, it stores true and emits a close-info event; otherwise it stores false
 * and emits a show-info event. The flag is fixed when the action is constructed.
 */
package com.qualeren.sdk.search

import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.search.internal.vm.SearchViewModel

internal class PrivateSearchInfoPressedAction(
  private val viewModel: SearchViewModel,
  private val hasBeenDismissed: Boolean
) : () -> Unit {
  override fun invoke() {
    if (hasBeenDismissed) {
      viewModel.preferences.privateSearchInfo.value = true
      viewModel.repositories.routers.personalisedSearchRouter.closeInfoPressedTracker.emit(
        AnalyticEvent.PersonalisedSearchCloseInfoPressedEvent,
      )
    } else {
      viewModel.preferences.privateSearchInfo.value = false
      viewModel.repositories.routers.personalisedSearchRouter.showInfoPressedTracker.emit(
        AnalyticEvent.PersonalisedSearchShowInfoPressedEvent,
      )
    }
  }
}
