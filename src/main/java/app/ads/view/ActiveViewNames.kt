package app.ads.view

import ads2.AdView
import android.content.Context
import app.di2.isPortrait
import app.ime.bridge.InputHandler
import app.ime.bridge.KeyboardViewManager
import app.sheet.UpgradeStatusChecker
import com.bumptech.glide.c_2
import com.google.android.material.datepicker.d_2
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.sdk.AdvertsBuilder
import com.qualeren.sdk.MochaSdkConfig
import com.qualeren.sdk.adverts.MochaAdvertsSdk
import consent.UmpComponent
import javax.inject.Provider

// The names ActiveViewController reads its collaborators by, joined to the members they stand under.

/** The SDK's consent (UMP) component. */
internal val c_2.umpComponent: UmpComponent get() = q

/** The consent component's manager (a UmpComponentImpl). */
internal val UmpComponent.consentProvider: Provider<*> get() = consentManagerProvider

/** The SDK's adverts component. */
internal val c_2.adverts: AdvertsBuilder get() = e

@Suppress("UNCHECKED_CAST")
internal val AdvertsBuilder.advertsSdk: Provider<MochaAdvertsSdk>
    get() = advertsSdkProvider as Provider<MochaAdvertsSdk>

/** The SDK's remove-ads component: b() is its upgrade status. */
internal val c_2.removeAdsComponent: d_2 get() = r as d_2

/** Remove ads is active while the app is paid and not expired. */
internal val UpgradeStatusChecker.isActive: Boolean get() = isAdFree()

internal val InputHandler.inputMethodService: MochaIME get() = ime

internal val Context.isPortrait: Boolean get() = isPortrait()

/** The AdMob provider's SDK config. */
internal val AdView.config: MochaSdkConfig get() = monetizationConfig

internal val KeyboardViewManager.service: MochaIME get() = ime

/** The chosen provider's view is shown above the toolbar, so that is the slot it leaves. */
internal fun KeyboardViewManager.hideViewAboveKeyboard() = removeViewAboveToolbar()
