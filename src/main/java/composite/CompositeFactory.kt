package composite

import ads.TimeProvider
import ads.admob.AdLoaderManager
import ads.admob.ContextProvider
import analytics.AnalyticsHolder
import android.content.Context
import app.links.OptionalValue
import com.qualeren.sdk.adverts.AdContext
import com.qualeren.sdk.adverts.MochaAdvertsSdk
import com.qualeren.sdk.internal.framework.data.ConfigRepository
import javax.inject.Provider

/**
 * Builds one object from four providers, by kind: 2 the AdMob ad loader, 7 the adverts SDK
 * (the same kinds as app.factory.ServiceFactory, which holds the app's other kinds).
 */
class CompositeFactory(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Provider<Any> {
    override fun get(): Any {
        val a = (first as Provider<*>).get()
        val b = (second as Provider<*>).get()
        val c = (third as Provider<*>).get()
        val d = (fourth as Provider<*>).get()
        return when (kind) {
            2 -> AdLoaderManager(a as ContextProvider, b as TimeProvider, c as AnalyticsHolder, d as OptionalValue)
            else -> MochaAdvertsSdk(a as Context, b as String, c as ConfigRepository, d as AdContext)
        }
    }
}
