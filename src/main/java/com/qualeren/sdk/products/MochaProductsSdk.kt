package com.qualeren.sdk.products

import androidx.annotation.Keep
import com.qualeren.sdk.internal.framework.route.ProductClickRouter

/** Mocha Products SDK. */
@Keep
public class MochaProductsSdk internal constructor(
  private val productRouter: ProductClickRouter
) {

  /**
   * Whether tapping a product should launch an external browser or not.
   */
  public fun setProductsLaunchBrowserOnClick(launchBrowser: Boolean) {
    // Only the router holds this flag; this class keeps no copy.
    productRouter.enabled = launchBrowser
  }

  companion object
}
