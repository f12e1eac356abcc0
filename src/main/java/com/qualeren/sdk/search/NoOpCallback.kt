/*
 * A callback that does nothing. Its three shared instances are the default widget callbacks.
 */
package com.qualeren.sdk.search

internal class NoOpCallback :
  () -> Unit {
  override fun invoke() {
  }

  companion object {
    val showInfoCallback = NoOpCallback()
    val privateSearchCloseInfoCallback = NoOpCallback()
    val personalisedSearchTurnedOnCallback = NoOpCallback()
  }
}
