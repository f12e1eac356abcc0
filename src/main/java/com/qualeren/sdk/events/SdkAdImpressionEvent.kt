/*
 * Ad impression event carrying the advert id and time string.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
internal class SdkAdImpressionEvent(val advertId: String, val time: String) :
    Event(MochaEventType.SDK_AD_IMPRESSION)
