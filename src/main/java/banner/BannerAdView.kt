package banner

/** The search widget's banner advert: the Nimbus banner view. */
typealias BannerAdView = app.ads.nimbus.NimbusAdView
