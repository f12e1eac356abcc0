package providers

import analytics.AnalyticsHolder
import android.content.Context
import app.analytics2.Analytics
import com.qualeren.sdk.adverts.AdContext
import com.qualeren.sdk.emoji.EmojiSource
import com.qualeren.sdk.emoji.data.EmojiGlyphChecker
import ads.admob.AppContextHolder
import javax.inject.Provider

/**
 * Builds one object from one provider, by kind: 6 the ads' analytics holder, 7 the ad loader's
 * context holder, 26 the adverts' context, 28 the emoji glyph checker.
 */
class SingleProviderFactory(private val dependency: Any?, private val kind: Int) : Provider<Any> {
    override fun get(): Any {
        val value = (dependency as Provider<*>).get()
        return when (kind) {
            6 -> AnalyticsHolder(value as Analytics)
            7 -> AppContextHolder(value as Context)
            26 -> AdContext(value as Context)
            else -> EmojiGlyphChecker(value as EmojiSource)
        }
    }
}
