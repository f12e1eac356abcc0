package com.qualeren.sdk.ml.internal.framework.preferences

/**
 * The ML SDK's preferences module, as MochaMlSdk.initialize fills it: [primary] holds the
 * application context, [secondary] the lazily built [PreferencesStore] (a PreferencesStoreFactory)
 * that both the framework and the service modules receive.
 */
internal class PreferencesModule {
    var primary: Any? = null
    var secondary: Any? = null
}
