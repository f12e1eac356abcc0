package com.qualeren.sdk.ump

/**
 * The consent state that the ad code and the privacy-settings menu read.
 */
interface ConsentStatusProvider {
    val consentState: ConsentState
}
