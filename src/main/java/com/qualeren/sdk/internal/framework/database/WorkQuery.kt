package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.internal.framework.data.ClientPreferences
import com.qualeren.sdk.internal.framework.route.ProductClickRouter
import com.qualeren.sdk.shop.MochaShopSdk
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The shop component: one shop SDK over the client preferences and the product router. */
class WorkQuery(preferences: ClientPreferences, productRouter: ProductClickRouter) {
    @JvmField
    val shopSdkProvider: Provider<MochaShopSdk> = DoubleCheck.provider(Provider { MochaShopSdk(preferences, productRouter) })
}
