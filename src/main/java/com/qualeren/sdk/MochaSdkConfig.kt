package com.qualeren.sdk

import ads2.AdmobConfig
import androidx.annotation.Keep
import config.MochaSdkEnvironment

/**
 * What the app passes to MochaSdk.start: its campaign id, the test variant it runs under, the
 * AdMob settings (AdMob starts only when present and enabled) and the id the app knows its user by.
 */
@Keep
data class MochaSdkConfig @JvmOverloads constructor(
    val campaignId: String,
    val testVariant: MochaSdkEnvironment,
    val admobConfig: AdmobConfig? = null,
    val clientUserId: String? = null,
)
