package cards

/** The search widget's card adverts: the AdMob native ads row. */
typealias CardsAdView = app.nativead.AdmobNativeAdView
