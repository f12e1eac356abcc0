package admob

import ads2.AdmobConfig

/** The AdMob component's module: the AdMob settings from MochaSdkConfig, if any. */
class AdmobModule(@JvmField val admobConfig: AdmobConfig?)
