/*
 * Reacts to AdMob events for one request started by AdLoaderManager. Clicks and opens run the
 * manager's registered callbacks, and failures go to onFailed unless the request's shared
 * adsDisabled flag is set. Opening an ad resets the manager to INIT and appends the current ads to
 * loadedAds.
 */
package ads.admob

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref
import app.links.AppLog

class AdEventListener(
  private val adsDisabled: Ref.BooleanRef,
  private val onFailed: (LoadAdError) -> Unit,
  private val loader: AdLoaderManager
) : AdListener() {
  //region [fun] Listener
  override fun onAdClicked() {
    AppLog.logger.verbose("ad clicked")
    loader.clickedCallbacks.forEach { it() }
  }

  override fun onAdFailedToLoad(adError: LoadAdError) {
    AppLog.logger.fatal("ad failed to load $adError")

    // The flag is shared with this request's other listeners; once it is set, failures are only
    // logged.
    if (adsDisabled.element) return
    AppLog.logger.fatal("failed to load ads $adError")
    onFailed(adError)
  }

  override fun onAdOpened() {
    AppLog.logger.verbose("ad opened")
    loader.openedCallbacks.forEach { it() }
    AppLog.logger.verbose("invalidate")
    loader.stateFlow.value = AdState.INIT
    loader.loadedAds.addAll(loader.resetFlow.value)
  }
  //endregion
}
