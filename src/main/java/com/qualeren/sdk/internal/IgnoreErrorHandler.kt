package com.qualeren.sdk.internal

/** Error handler that explicitly ignores all errors. */
internal object IgnoreErrorHandler : (Throwable) -> Unit {
  /**
   * Empty on purpose: every Throwable passed in is dropped.
   */
  override fun invoke(e: Throwable) {}
}
