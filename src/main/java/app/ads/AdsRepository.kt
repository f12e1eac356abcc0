package app.ads

/** The adverts' click listeners (MochaSdk.Adverts().adClickedListener) that the AdMob strip notifies. */
typealias AdsRepository = ads2.ListenerSet
