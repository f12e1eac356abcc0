package app.ads

/** The AdMob native-ads strip that the above-toolbar controller may show. */
typealias AdViewController = ads2.AdView
