package com.qualeren.sdk.search.internal.state

/** Which adverts the widget shows under its results: card adverts, banner adverts, or none. */
data class AdsState(
    val cardAdsEnabled: Boolean,
    val bannerAdsEnabled: Boolean,
)
