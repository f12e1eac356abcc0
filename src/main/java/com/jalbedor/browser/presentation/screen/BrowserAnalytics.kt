package com.jalbedor.browser.presentation.screen

import app.analytics2.Analytics
import app.keyboard2.OnboardingPreferences
import com.jalbedor.browser.BrowserTextCipher
import core.SdkComponentHolder

/** The consent answers (user_accepted_data_collection) that the browser checks before recording typed text. */
val Analytics.preferences: OnboardingPreferences
    get() = OnboardingPreferences(SdkComponentHolder.component.context)

/** The cipher for the typed text that the browser records. */
val Analytics.crypto: BrowserTextCipher
    get() = BrowserTextCipher

/** The sink that receives the browser's events: the analytics itself. */
val Analytics.eventSink: Analytics
    get() = this
