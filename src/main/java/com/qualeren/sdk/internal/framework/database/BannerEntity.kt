package com.qualeren.sdk.internal.framework.database

/** A row of `banners`: the banner's [uid] and the whole banner as JSON in [data]. */
class BannerEntity(@JvmField val uid: String, @JvmField val data: String)
