package ads.admob

import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

/**
 * Takes each native ad of one request: while the request is live, the ad joins the request's list,
 * the list is published to resetFlow and the manager counts as LOADED from now on. An ad arriving
 * after the request failed is destroyed unshown.
 */
class NativeAdLoadedListener(
  private val adsDisabled: Ref.BooleanRef,
  private val loadedAds: MutableList<Any>,
  private val loader: AdLoaderManager,
) : NativeAd.OnNativeAdLoadedListener {
  override fun onNativeAdLoaded(ad: NativeAd) {
    if (adsDisabled.element) {
      ad.destroy()
      return
    }
    loadedAds.add(ad)
    loader.lastLoadTime = loader.timeProvider.now()
    loader.resetFlow.value = loadedAds.toList()
    loader.stateFlow.value = AdState.LOADED
  }
}
