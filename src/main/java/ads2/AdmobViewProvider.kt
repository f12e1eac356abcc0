package ads2

/** The AdMob native-ads strip that ActiveViewController may show above the keyboard. */
typealias AdmobViewProvider = AdView

/** The AdMob strip whose load state and views handler the collectors update. */
typealias SelectionState = AdView
