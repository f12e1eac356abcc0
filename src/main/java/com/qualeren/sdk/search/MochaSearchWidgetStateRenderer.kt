/*
 * Turns a widget into a suspend callback that takes any state. renderTypeState chooses the
 * widget's render method: 0 for quick links, 1 for ads, and any other value for the general state.
 */
package com.qualeren.sdk.search

import com.qualeren.sdk.search.internal.state.SearchWidgetState

internal class MochaSearchWidgetStateRenderer(
  private val widget: MochaSearchWidget,
  private val renderTypeState: Int
) : suspend (Any?) -> Unit {

  override suspend fun invoke(state: Any?) {
    with(widget) {
      when (renderTypeState) {
        // Each cast throws ClassCastException if the state does not match the chosen type.
        QUICK_LINKS_STATE -> renderQuickLinksState(state as com.qualeren.sdk.search.internal.state.QuickLinksState)
        ADS_STATE -> renderAdsState(state as com.qualeren.sdk.search.internal.state.AdsState)
        else -> renderState(state as SearchWidgetState)
      }
    }
  }

  private companion object {
    const val QUICK_LINKS_STATE = 0
    const val ADS_STATE = 1
  }
}
