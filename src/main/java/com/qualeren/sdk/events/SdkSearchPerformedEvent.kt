package com.qualeren.sdk.events

import androidx.annotation.Keep

/** A search with text was run through MochaSdkSearch.search; stored with the default channel. */
@Keep
internal class SdkSearchPerformedEvent : Event(MochaEventType.SDK_SEARCH_PERFORMED)
