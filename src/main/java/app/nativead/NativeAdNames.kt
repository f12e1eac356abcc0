package app.nativead

import ads.admob.AdLoaderManager
import analytics.AnalyticsHolder
import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import app.analytics2.Analytics
import app.di2.getLayoutInflater
import app.di2.roundToIntValue
import app.theme.ResolvedTheme
import app.theme.ThemeProvider
import app.theme.ThemeResources
import bindings.RecentSearchesBinding
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.c_2
import com.qualeren.sdk.internal.dpToPx
import javax.inject.Provider

// The names the AdMob native ads row reads its collaborators by, joined to the members they stand under.

/** The SDK's AdMob component (MochaSdk.start fills it). */
internal val admobPluginComponent: RecentSearchesBinding get() = c_2.m

/** The AdMob component's ad loader (its ninth slot). */
@Suppress("UNCHECKED_CAST")
internal val RecentSearchesBinding.adDataSourceProvider: Provider<AdLoaderManager>
    get() = ninth as Provider<AdLoaderManager>

/** The keyboard's theme: the app graph's theme repository. */
internal val RecentSearchesBinding.keyboardThemesRepo: ThemeProvider
    get() = app.di2.ComponentHolder.component.themeRepository()

/** The app's analytics tracker that the AdMob component was given (its third slot). */
internal val RecentSearchesBinding.eventSink: Analytics get() = third as Analytics

internal val AnalyticsHolder.eventSink: Analytics get() = analytics

internal val ResolvedTheme.theme: ThemeResources get() = resources

internal val AdmobViewTheme.textColor: Int get() = adHeadlineColor

/** The ad touched last, for the click that follows it. */
internal typealias NativeInfo = LastTouchedAd

/** The inflater of the SDK's theme (see [Context.getLayoutInflater]). */
internal fun getLayoutInflater(context: Context): LayoutInflater = context.getLayoutInflater()

internal fun roundToIntValue(value: Float): Int = value.roundToIntValue()

/** Loads an ad image into [view] through Glide, center-cropped with rounded corners. */
internal fun setImage(view: ImageView, request: RequestManager.() -> RequestBuilder<*>) {
    AdImageLoader.load(view, request)
}

/** Styles the ad cards of the AdMob native ads row (the row applies the theme colours itself). */
class AdmobViewThemer

/** Rounds the corners of an ad card. */
internal class AdOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, dpToPx(8).toFloat())
    }
}
