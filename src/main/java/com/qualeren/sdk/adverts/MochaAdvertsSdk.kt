/*
 * Builds ad controllers and their placement settings from the client config, after a one-time
 * global ad setup run from the constructor. The constructor fills shared static state
 * (application, keys, lifecycle callbacks, current activity, debug loggers) and launches the init
 * and refresh tasks, so that state is in place before any controller can be made. Each factory
 * method reads the config afresh through requireClientConfig and turns one section into a settings
 * object. It hands that object, with the shared lazy ad manager and the campaign-specific server
 * URL, to a new controller.
 */
package com.qualeren.sdk.adverts

import ads2.ListenerSet
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import app.loading.AdManager
import app.loading.SdkConstants
import app.logging.DebugLogger
import app.startup.AdvertsState
import app.startup.ApplicationHolder
import app.startup.Logger
import app.startup.ScopeHolder
import app.startup.initAdsTask
import app.startup.refreshAdsTask
import app.state.InitState
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.sdk.internal.framework.data.ConfigRepository
import com.qualeren.sdk.ump.UmpInteractor
import java.lang.ref.WeakReference
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class MochaAdvertsSdk(
  private val context: Context,
  private val campaignID: String,
  private val clientConfigLoader: ConfigRepository,
  nimbusAdsInitializer: AdContext
) {

  /**
   * Created on first use and shared by every controller this instance builds.
   */
  private val adManager by lazy { AdManager() }
  /**
   * Cache for the built URL; stays null while adsUrl is missing, so each call retries the build.
   */
  private var formattedAdServerUrl: String? = null

  init {
    // Initialise the ad SDK only once; the keys are empty until it has been set up.
    if (AdvertsState.apiKey.isEmpty() || AdvertsState.publisherKey.isEmpty()) {
      val initContext = nimbusAdsInitializer.context
      val scope = ScopeHolder.scope
      ApplicationHolder.application = initContext.applicationContext as Application
      // Writing non-empty values to both keys makes later instances skip this block.
      AdvertsState.publisherKey = "null"
      AdvertsState.apiKey = "null"
      ApplicationHolder.application.registerActivityLifecycleCallbacks(AdvertsState.lifecycleCallbacks)
      if (initContext is Activity) {
        AdvertsState.currentActivity = WeakReference(initContext)
      }
      // Both tasks are only launched here; the constructor returns without waiting for either.
      scope.launch { initAdsTask() }
      scope.launch(Dispatchers.IO) { refreshAdsTask() }
      SdkConstants.isDebug = initContext.resources.getBoolean(R.bool.mocha_platform_debug)
      if (SdkConstants.isDebug) {
        Logger.loggers.add(DebugLogger())
      }
      InitState.initialized = true
    }
  }

  // Replaces the campaign ID placeholder in the ad server URL with the encoded campaign ID.
  // The result is cached after the first successful build.
  private fun buildAdServerUrl(): String? = formattedAdServerUrl
    ?: clientConfigLoader.requireClientConfig()
      .adsUrl
      ?.replace(
        oldValue = "[[CAMPAIGN_ID]]",
        newValue = URLEncoder.encode(campaignID, "UTF-8"),
      )
      ?.also { formattedAdServerUrl = it }

  /**
   * Reads a shared static on each access and throws if it has not been set yet.
   */
  val adClickedListener: ListenerSet
    get() {
      val adverts = com.bumptech.glide.c_2.e
        ?: throw UninitializedPropertyAccessException("lateinit property adverts has not been initialized")
      return adverts.adClickedListener as ListenerSet
    }

  /**
   * Each call makes a new controller from the current config; the URL passed may be null.
   */
  fun newAboveKeyboardAdvertController() =
    NimbusAdController(adManager, nimbusAdAboveKbConfig, buildAdServerUrl())

  /**
   * Enabled only when the config flag is exactly true, so null counts as disabled; a missing
   * section gives a disabled advert with null fields.
   */
  val nimbusAdAboveKbConfig: AboveKeyboardAdvert
    get() = clientConfigLoader
      .requireClientConfig()
      .advertsConfig
      ?.nimbusAboveKb
      ?.let { nimbusAboveKBConfig ->
        AboveKeyboardAdvert(
          enabled = nimbusAboveKBConfig.enabled == true,
          name = NIMBUS_AD_ABOVE_KEYBOARD_NAME,
          type = "banner",
          refreshRate = nimbusAboveKBConfig.refreshRate,
        )
      } ?: AboveKeyboardAdvert(
      enabled = false,
      name = null,
      type = null,
      refreshRate = null,
    )

  companion object {
    private const val NIMBUS_AD_ABOVE_KEYBOARD_NAME = "nimbus-ad-above-keyboard"
    private const val NIMBUS_AD_FULLSCREEN_NAME = "nimbus-ad-fullscreen"
    private const val ONBOARDING_INTERSTITIAL_NAME = "onboarding-interstitial"
  }

  fun newFullscreenAdvertController() =
    NimbusAdController(adManager, nimbusFullscreenAdvert, buildAdServerUrl())

  fun newOnboardingInterstitialAdController(): NimbusAdController =
    NimbusAdController(adManager, onboardingInterstitialAd, buildAdServerUrl())

  /**
   * Null when the config has no miviLor section, so callers get no controller.
   */
  fun newMiviLorAdvertController() =
    miviLorListAdvert?.let { NimbusAdController(adManager, it, buildAdServerUrl()) }

  // Builds the fullscreen advert configuration from the client config returned by the backend.
  val nimbusFullscreenAdvert: NimbusFullscreenAdvert
    get() = clientConfigLoader
      .requireClientConfig()
      .let { clientConfig ->
        val nimbusFullscreen = clientConfig.advertsConfig?.nimbusFullscreen

        // No section gives probability 0 and an empty name; a section with a null probability
        // still gets 0 but keeps the fullscreen name.
        if (nimbusFullscreen == null) {
          NimbusFullscreenAdvert(probability = 0.0F, name = "")
        } else {
          NimbusFullscreenAdvert(probability = nimbusFullscreen.probability ?: 0.0F, name = NIMBUS_AD_FULLSCREEN_NAME)
        }
      }

  val onboardingInterstitialAd: NimbusFullscreenAdvert
    get() = clientConfigLoader.requireClientConfig()
      .let { clientConfig ->
        if (clientConfig.adsUrl != null) {
          // Any non-null adsUrl gives probability 1.0, whatever the adverts section holds.
          NimbusFullscreenAdvert(1.0f, ONBOARDING_INTERSTITIAL_NAME)
        } else {
          NimbusFullscreenAdvert(0.0f, "")
        }
      }

  /**
   * Name and type pass through from config; refresh rate is always null.
   */
  val miviLorListAdvert: MiviLorListAdvert?
    get() = clientConfigLoader
      .requireClientConfig()
      .advertsConfig
      ?.miviLor
      ?.let { miviLorConfig ->
        MiviLorListAdvert(
          miviLorConfig.name,
          miviLorConfig.type,
          miviLorConfig.placementStart,
          miviLorConfig.placementStep,
          refreshRate = null,
        )
      }

  val umpInteractor: UmpInteractor
    get() {
      // Throws if the component has not been set; otherwise returns whatever its provider yields
      // on each access.
      val umpComponent = com.bumptech.glide.c_2.q
        ?: throw UninitializedPropertyAccessException("lateinit property umpComponent has not been initialized")
      return umpComponent.umpInteractorProvider.get()
    }
}
