package ads.admob

import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref

/**
 * Ends one request on its first failure: later ads and failures of that request are dropped. The
 * manager is FAILED unless some ads of the request came in before the failure.
 */
class LoadFailedCallback(
  private val adsDisabled: Ref.BooleanRef,
  private val loadedAds: List<Any>,
  private val loader: AdLoaderManager,
) : (LoadAdError) -> Unit {
  override fun invoke(error: LoadAdError) {
    adsDisabled.element = true
    loader.stateFlow.value = if (loadedAds.isEmpty()) AdState.FAILED else AdState.LOADED
  }
}
