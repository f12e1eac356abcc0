/*
 * Requests native ads from AdMob and tracks each request through stateFlow, with results exposed
 * by resetFlow and its typed view adsFlow. load() uses the current state and the time since
 * lastLoadTime to decide whether to send a request. Each request gets its own adsDisabled flag and
 * ads list. These are shared by its three listeners, which report back into this manager.
 */
package ads.admob

import ads2.AdmobConfig
import ads.TimeProvider
import analytics.AnalyticsHolder
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.analytics2.AnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.links.AppLog
import app.links.OptionalValue

class AdLoaderManager(
  val admobAdLoaderWrapper: ContextProvider,
  val timeProvider: TimeProvider,
  val analytics: AnalyticsHolder,
  val admobConfig: OptionalValue,
) {
  /**
   * compared with the configured refresh frequency before reloading
   */
  var lastLoadTime: Long = 0

  /**
   * callbacks for specific events
   */
  val openedCallbacks = mutableSetOf<() -> Unit>()
  val clickedCallbacks = mutableSetOf<() -> Unit>()

  val loadedAds = mutableListOf<Any>()

  /**
   * loading state
   */
  val stateFlow = MutableStateFlow(AdState.INIT)

  /**
   * Holds the ads of the latest request; it is cleared only when a load starts from INIT.
   */
  val resetFlow = MutableStateFlow<List<Any>>(emptyList())

  /** The ads to show: the native ads of the latest request. */
  val adsFlow: kotlinx.coroutines.flow.StateFlow<List<NativeAd>>
    @Suppress("UNCHECKED_CAST")
    get() = resetFlow as kotlinx.coroutines.flow.StateFlow<List<NativeAd>>

  /** The callbacks run on a click on an ad. */
  val listeners: MutableSet<() -> Unit>
    get() = clickedCallbacks

  fun requestAds() = load()

  fun load() {
    val currentState = stateFlow.value

    AppLog.logger.verbose("load. current state=$currentState")

    // INIT and FAILED always send a request, and LOADING returns. LOADED reloads only after the
    // refresh frequency: with 5 minutes, an elapsed time of 300000 ms returns and 300001 ms
    // proceeds.
    if (currentState != AdState.INIT && currentState != AdState.FAILED) {
      if (currentState != AdState.LOADED) {
        return
      }
      val elapsed = timeProvider.now() - lastLoadTime
      val config = admobConfig.value as AdmobConfig?
        ?: throw IllegalStateException("ads config is null")
      if (elapsed <= config.refreshFrequencyMinutes.toDuration(DurationUnit.MINUTES).inWholeMilliseconds) {
        return
      }
    }

    // After FAILED or a LOADED refresh, the old ads stay visible until new ones replace them.
    if (currentState == AdState.INIT) {
      resetFlow.value = emptyList()
    }

    // Set before the request, so repeated calls return early until a listener changes the state.
    stateFlow.value = AdState.LOADING

    // Shadows the field: this list belongs to this request only and is handed to its listeners.
    val loadedAds = mutableListOf<Any>()

    val adsDisabled = Ref.BooleanRef()

    val onFailed = LoadFailedCallback(adsDisabled, loadedAds, this)

    val adConfig = admobConfig.value as AdmobConfig?
      ?: throw IllegalStateException("ads config is null")
    val nativeAdListener = NativeAdLoadedListener(adsDisabled, loadedAds, this)

    val listener = AdEventListener(adsDisabled, onFailed, this)

    // Throws ClassCastException if the provider is not an AppContextHolder.
    val context = (admobAdLoaderWrapper as AppContextHolder).context

    AdLoader.Builder(context, adConfig.adId)
      .forNativeAd(nativeAdListener)
      .withAdListener(listener)
      .withNativeAdOptions(
        NativeAdOptions
          .Builder()
          .setAdChoicesPlacement(2)
          .build()
      )
      .build()
      .loadAds(AdRequest.Builder().build(), 2)

    // Logged for each request sent, whatever its result.
    analytics.analytics.logEvent(AnalyticsEvent("admob_request", 0), false)
  }
}
