package com.qualeren.sdk.ump

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether ads may be shown under the user's consent, and whether the consent form has been shown.
 */
class ConsentState(
    val canShowAds: StateFlow<Boolean>,
    val isFormShown: StateFlow<Boolean>,
)
