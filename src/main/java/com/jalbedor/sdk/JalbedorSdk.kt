package com.jalbedor.sdk

import android.content.Context
import androidx.annotation.Keep
import app.activation.config.SlideResources
import app.ime.bridge.DefaultHandlers
import dispatch.ScopeFactory
import kotlinx.coroutines.CoroutineDispatcher
import com.qualeren.sdk.MochaSdkConfig
import com.squareup.moshi.Moshi
import core.IoDispatcherProvider
import core.TappaController
import util.BitmapUtils
import config.MochaSdkEnvironment

/**
 * SDK Initializer for the keyboard
 */
@Keep
object JalbedorSdk {

    private var started = false

    /**
     * Start the SDK
     * @param context Context
     * @param campaignId CampaignId
     */
    fun start(context: Context, campaignId: String) {
        // This overload always uses MochaSdkEnvironment.CONTROL; pass a MochaSdkConfig to the
        // other overload to choose another environment.
        start(context, config = MochaSdkConfig(campaignId, MochaSdkEnvironment.CONTROL))
    }

    /**
     * Advanced configuration; does nothing once the SDK has been started
     * @param config see [com.qualeren.sdk.MochaSdkConfig]
     */
    fun start(context: Context, config: MochaSdkConfig) {
        // Only the first call to either overload takes effect. Later calls return here, even if
        // they pass a different config.
        if (started) return

        started = true

        BitmapUtils.initialize(context, config)

        val client = Moshi.Builder()
        val clientWrapper = client.build()
        // Reading ioDispatcher here creates it on the first start.
        val resources = SlideResources(context, clientWrapper, ioDispatcher)
        val jalbedorController = TappaController(resources, null)

        // Replace the default handlers with the SDK's own.
        DefaultHandlers.DEFAULT_ACTION = jalbedorController
        DefaultHandlers.DEFAULT_SUSPEND_ACTION = ScopeFactory(context, 13)
    }

    // Dispatcher for IO work, created on first use.
    val ioDispatcher: CoroutineDispatcher by lazy(IoDispatcherProvider.ioDispatcherFactory)
}
