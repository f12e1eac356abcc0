/*
 * Maps a fixed integer index to one SDK service and resolves it anew on each invoke, not at
 * construction. The companion object holds one preset lookup for each index from 0 to 21. Invoking
 * one runs a single branch of the when. That branch reads a MochaSdk property, gets an instance
 * from a component provider, or builds a wrapper. Index 20 refreshes the location and returns Unit
 * instead of a service.
 */
package com.qualeren.sdk

import com.bumptech.glide.c_2
import com.google.android.material.datepicker.d_2
import com.qualeren.sdk.events.di.EventsComponent
import com.qualeren.sdk.search.internal.di.SearchComponent
import com.qualeren.sdk.sync.di.SyncComponentImpl
import com.qualeren.sdk.clipboard.MochaClipboardSdk
import com.qualeren.sdk.products.MochaProductsSdk
import com.jalbedor.removeAds.UpgradeSdk
import com.qualeren.sdk.internal.repository.adverts.AdvertsViewModel
import kotlinx.coroutines.runBlocking

class SdkLookup(
  val index: Int,
) : () -> Any? {

  @Suppress("LongMethod", "CyclomaticComplexMethod")
  override fun invoke(): Any? {
    // Any index outside 0..20, negative ones included, falls to the else branch and returns the
    // user repository. fallbackFeaturesLookup (21) relies on this.
    return when (index) {
      0 -> c_2.e.adverts.get()
      // Each cast in these branches throws ClassCastException when the stored component has
      // another type, and no branch catches it.
      1 -> (c_2.f as d_2).h.get()
      2 -> MochaSdk.bannersSdk
      // Branches 3, 11 and 15 call a constructor, so each invoke returns a new wrapper instance,
      // not a shared one.
      3 -> MochaClipboardSdk(c_2.s.clipboardService.get())
      4 -> MochaSdk.configSdk
      5 -> c_2.g.content.get()
      6 -> c_2.j.createEmojiSdk()
      7 -> (c_2.h as EventsComponent).events.get()
      8 -> (c_2.i as d_2).h.get()
      9 -> MochaSdk.keyboardThemesSdk
      10 -> MochaSdk.machineLearningSdk
      11 -> MochaProductsSdk(c_2.k.productsService)
      12 -> MochaSdk.quickLinksSdk
      13 -> MochaSdk.searchSdk
      14 -> MochaSdk.shopSdk
      15 -> {
        val removeAdsComponent = c_2.r as d_2
        UpgradeSdk(removeAdsComponent.b(), removeAdsComponent.a())
      }
      16 -> MochaSdk.sdkFeatures.vibesRepository
      17 -> (MochaSdk.sdk.lazyService.value as AdvertsViewModel).adverts
      18 -> (c_2.p as SyncComponentImpl).syncManager.get().getPrefs()
      19 -> (c_2.l as SearchComponent).searchService.get()
      20 -> {
        val locationRepository = MochaSdk.sdk.locationRepository
        // runBlocking holds the calling thread until refreshLocation finishes. The branch then
        // yields Unit.
        runBlocking { locationRepository.refreshLocation() }
        Unit
      }

      else -> MochaSdk.sdkFeatures.userRepository
    }
  }

  companion object {
    val advertsLookup = SdkLookup(0)
    val analyticsLookup = SdkLookup(1)
    val bannersLookup = SdkLookup(2)
    val clipboardLookup = SdkLookup(3)
    val configLookup = SdkLookup(4)
    val contentLookup = SdkLookup(5)
    val emojiLookup = SdkLookup(6)
    val eventsLookup = SdkLookup(7)
    val gifsLookup = SdkLookup(8)
    val keyboardThemesLookup = SdkLookup(9)
    val machineLearningLookup = SdkLookup(10)
    val productsLookup = SdkLookup(11)
    val quickLinksLookup = SdkLookup(12)
    val searchLookup = SdkLookup(13)
    val shopLookup = SdkLookup(14)
    val removeAdsLookup = SdkLookup(15)
    val sdkFeaturesLookup = SdkLookup(16)
    val sdkLookup = SdkLookup(17)
    val syncLookup = SdkLookup(18)
    val searchWidgetLookup = SdkLookup(19)
    val locationLookup = SdkLookup(20)
    val fallbackFeaturesLookup = SdkLookup(21)
  }
}
