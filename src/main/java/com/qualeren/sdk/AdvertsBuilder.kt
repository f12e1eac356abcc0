package com.qualeren.sdk

import javax.inject.Provider

/** The adverts component: what start wires in, and the one adverts SDK built from it. */
class AdvertsBuilder {
    lateinit var component: AdvertsBuilder
    var adClickedListener: Any? = null
    lateinit var contextProvider: Provider<*>
    lateinit var campaignIdProvider: Provider<*>
    lateinit var clientConfigLoaderProvider: Provider<*>
    lateinit var storageProvider: Provider<*>
    lateinit var advertsSdkProvider: Provider<*>

    val adverts: Provider<*> get() = advertsSdkProvider
}
