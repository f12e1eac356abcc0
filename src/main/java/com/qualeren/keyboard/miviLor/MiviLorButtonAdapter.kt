/*
 * Builds the MiviLor toolbar button and the network stack behind it. create pulls the context,
 * lifecycle owner, usage tracker, navigator and repository factory from the core component and the
 * toolbar components. It then builds a Retrofit client whose base URL carries the content-type
 * filter and the campaign id, wraps that client in a MiviLorRepository with the factory's storage,
 * and returns a MiviLorButton. getMiviLorContentTypes turns the button's configured include
 * strings into the include set used for the URL, the key and the button.
 */
package com.qualeren.keyboard.miviLor

import android.content.Context

import androidx.annotation.Keep
import androidx.fragment.app.b1_2

import am.ValueProvider

import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.keyboard.miviLor.internal.MiviLorApiClient
import com.qualeren.sdk.events.internal.data.DependencyHolder
import com.jalbedor.buttons.ToolbarButtonAdapter

import fj.ItemType

import mivilor.MiviLorApiProvider
import mivilor.MiviLorButton
import mivilor.MiviLorRepoFactory
import mivilor.MiviLorRepository
import mivilor.apiProvider
import mivilor.config
import mivilor.primaryInterceptor
import mivilor.secondaryInterceptor
import mivilor.storage
import mivilor.MiviLorInfo

import jj.MiviLorComponent

import app.keyboard.CoreComponentHolder

import app.di2.CoreComponentImpl

import okhttp3.OkHttpClient

import app.support.SharedModule

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import imehost.KeyboardLifecycleOwner
import app.ime.bridge.ScreenNavigator
import app.ime.bridge.ToolbarButton
import app.ime.bridge.ToolbarComponents

import xl.UsageTracker

import app.injection2.UsageTrackerProvider

@Keep
class MiviLorButtonAdapter : ToolbarButtonAdapter {

    /**
     * A null include list gives an empty set. Strings that map to the same ItemType collapse into
     * one entry, because the result is a Set.
     */
    private fun getMiviLorContentTypes(include: List<String>?): Set<ItemType> {
        return include?.map { SharedModule.contentTypeOf(it) }?.toSet() ?: emptySet()
    }

    override fun create(
        context: Context,
        components: ToolbarComponents,
        button: KeyboardToolbarButton
    ): ToolbarButton {

        val coreComponent = CoreComponentHolder.privateInstance
        val component = MiviLorComponent(b1_2(0, 0, 0), components, coreComponent)
        // The cast throws ClassCastException if the holder carries any other core component
        // implementation.
        val coreContext = (coreComponent as CoreComponentImpl).context
        val lifecycleOwner = components.lifecycleOwner
        val usageTrackerProvider = UsageTrackerProvider(component.usageTrackerModule)
        val navigator = components.navigator
        val repoFactory = component.miviLorRepoFactoryProvider.get() as MiviLorRepoFactory
        // The values are stored here and read back below with casts, so each one must keep the
        // type it is cast to at the read.
        val dependencies = DependencyHolder()
        dependencies.context = coreContext
        dependencies.lifecycleOwner = lifecycleOwner
        dependencies.usageTrackerProvider = usageTrackerProvider
        dependencies.navigator = navigator
        dependencies.repoFactory = repoFactory

        // Only the button configuration supplies content types; the exclude set is always empty in
        // this method.
        val include = getMiviLorContentTypes(button.include)
        val exclude = emptySet<ItemType>()
        // titleRes is a resource id and is turned into text only when MiviLorInfo is built.
        val titleRes = button.resolveTitle(context, R.string.mocha_social_hub_title)

        val viewContext = dependencies.context as Context
        val viewLifecycleOwner = dependencies.lifecycleOwner as KeyboardLifecycleOwner
        val usageTracker = (dependencies.usageTrackerProvider as ValueProvider).get() as UsageTracker
        val viewNavigator = dependencies.navigator as ScreenNavigator
        val miviLorRepoFactory = dependencies.repoFactory as MiviLorRepoFactory
        val apiProvider = miviLorRepoFactory.apiProvider
        // OkHttp runs application interceptors in the order they are added, so the primary one
        // sees each request before the secondary one.
        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.addInterceptor(apiProvider.primaryInterceptor)
        okHttpBuilder.addInterceptor(apiProvider.secondaryInterceptor)
        val retrofitBuilder = Retrofit.Builder()
        val includePath = MiviLorApiProvider.encodeSources(include)
        val excludePath = MiviLorApiProvider.encodeSources(exclude)
        // Included types take precedence over excluded ones; with neither, everything is requested
        val path = if (includePath.isNotEmpty()) {
            "include/$includePath"
        } else if (excludePath.isNotEmpty()) {
            "exclude/$excludePath"
        } else {
            "all"
        }
        val apiClient = retrofitBuilder
            .baseUrl("${mivilor.SocialServer.baseUrl()}$path/${apiProvider.config.campaignId}/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpBuilder.build())
            .build()
            .create(MiviLorApiClient::class.java)
        val repository = MiviLorRepository(apiClient, miviLorRepoFactory.storage, b1_2(0, 0, 0))
        // Buttons with the same include and exclude sets share a key. For example, no content
        // types gives "MiviLor,[],[]".
        val key = "MiviLor,$include,$exclude"

        // Both strings of MiviLorInfo are resolved here, so the info shows the text of the
        // context's current locale.
        return MiviLorButton(
            viewContext,
            viewLifecycleOwner,
            usageTracker,
            viewNavigator,
            repository,
            key,
            include,
            MiviLorInfo(viewContext.getString(titleRes), viewContext.getString(R.string.mocha_social_hub_info_description))
        )
    }
}
