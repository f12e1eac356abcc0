package com.qualeren.sdk.adverts

/** An advert placement that a [NimbusAdController] requests and shows. */
interface NimbusAdvert {
    val name: String?
}

/** A placement shown inside a view group. */
interface NimbusAdvertBanner : NimbusAdvert {
    val type: String?
    val refreshRate: Int?
}

/** A placement shown full screen over an activity. */
interface NimbusAdvertInterstitial : NimbusAdvert
