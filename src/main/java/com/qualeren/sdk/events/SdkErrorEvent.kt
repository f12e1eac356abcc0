/*
 * Error event wrapping the throwable that trackError received.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
internal class SdkErrorEvent(val error: Throwable) : Event(MochaEventType.SDK_ERROR)
