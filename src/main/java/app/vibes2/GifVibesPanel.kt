/*
 * Runs the GIF panel on top of BaseVibesPresenter, using MochaSdk.Gifs to load categories, search
 * GIFs and fetch one native ad per query. Search results become MediaItem suggestions, and each ad
 * becomes a GifAdItem. The nativeAds list is shared between search, which adds every ad it
 * receives, and onDetach, which destroys and clears them. onAttach subscribes to connectivity
 * changes and checks the current state, and showConnectionError then swaps the GIF content for an
 * error bar. That error bar is styled once per view handler.
 */
package app.vibes2

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.analytics2.Analytics
import app.browser.overlay.ViewRegistry
import ui.VibeCapability
import app.di.SuggestionsView
import emoji.EmojiCache
import app.ime.bridge.CatalogSource
import app.ime.bridge.KeyboardNavigator
import app.ime.bridge.LifecycleOwner
import app.ime.bridge.Toolbar2
import app.ime.bridge.ViewsHandler
import app.links.Preferences
import kotlinx.coroutines.Dispatchers
import app.network2.ConfigRepository
import javax.inject.Provider as ProviderRef
import app.search.PanelType
import theme.BackgroundDrawableFactory
import theme.SpacingItemDecoration
import app.vibes.BaseVibesPresenter
import app.vibes.GifAdItem
import app.vibes.MediaItem
import app.vibes.NoOpTouchListener
import app.vibes.VibeInsertionHandler
import app.vibes.VibeViewParams
import app.vibes.MediaFormatParser
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.adverts.NimbusFullscreenAdvert
import kotlinx.coroutines.rx2.rxSingle
import app.search.VibesPanelBase
import app.themes3.errorTextColor
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope

internal class GifVibesPanel(
    mainDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    context: Context,
    toolbar: Toolbar2,
    editor: CatalogSource,
    lifecycleOwner: LifecycleOwner,
    schedulers: Preferences,
    navigator: KeyboardNavigator,
    errorPresenter: EmojiCache,
    viewsHandler: ViewsHandler,
    vibesButton: VibesGifsToolbarButton,
    styles: BackgroundDrawableFactory,
    vibesCapabilityResolver: VibesMediaList,
    sendVibe: VibeInsertionHandler,
    viewProvider: ProviderRef<*>,
    networkObserver: ConfigRepository,
    analytics: Analytics,
    browserPopupLifecycleOwner: ViewRegistry,
    nimbusFullscreenAdvert: NimbusFullscreenAdvert,
) : BaseVibesPresenter(
    mainDispatcher,
    context,
    toolbar,
    editor,
    lifecycleOwner,
    schedulers,
    navigator,
    errorPresenter,
    viewsHandler,
    vibesButton,
    styles,
    vibesCapabilityResolver,
    sendVibe,
    viewProvider,
    analytics,
    browserPopupLifecycleOwner,
    nimbusFullscreenAdvert,
) {

    private val schedulers = schedulers
    private val networkObserver = networkObserver
    /**
     * Holds every ad that search received, including ads whose media could not be parsed, until
     * onDetach destroys them.
     */
    private val nativeAds = mutableListOf<NativeCustomFormatAd>()

    private val vibeType = Vibe.Type.GIF

    override suspend fun loadVibes() = MochaSdk.Gifs().getCategories()

    override fun getVibeType(): Vibe.Type = vibeType

    /**
     * Computed once at construction. The last value is the preview height plus twice the vertical
     * margin, so a 100 px preview with 8 px margins gives 116 px.
     */
    private val viewParams: VibeViewParams = run {
        val backgroundColor = styles.currentTheme().keyboardTextColor
        val logo = ContextCompat.getDrawable(styles.context, R.drawable.mocha_pb_tenor_logo_grey_vertical)!!
        // A colour of 0 leaves the logo untinted rather than tinting it fully transparent.
        if (backgroundColor != 0) {
            logo.setTint(backgroundColor)
        }
        VibeViewParams(
            logo,
            null,
            true,
            R.string.mocha_vibes_gifs_search_hint,
            R.integer.mocha_vibes_gifs_span_count,
            context.resources.getDimensionPixelSize(R.dimen.mocha_content_preview_gifs_height) +
                    context.resources.getDimensionPixelSize(R.dimen.mocha_content_preview_gifs_stickers_vertical_margin) * 2,
        )
    }

    override fun getValue(): Any = viewParams

    /**
     * Sets the highlight on key code -11 before the base detach. It then destroys all stored ads
     * and empties the list, so no ad object outlives the detached panel.
     */
    override fun onDetach() {
        val keyEditor = editor
        // The highlight is turned on here and off again in onAttach.
        keyEditor.setKeyHighlight(-11, true)
        super.onDetach()

        nativeAds.forEach(NativeCustomFormatAd::destroy)
        nativeAds.clear()
    }

    override fun onAttach() {
        super.onAttach()
        editor.setKeyHighlight(-11, false)

        // Work is subscribed on the IO scheduler and delivered on the main scheduler, because
        // showConnectionError changes views. Each emission is cast to Boolean and inverted, so
        // true (online) hides the error.
        disposables.add(networkObserver.observeChanges()
            .observeOn(schedulers.getMainScheduler())
            .subscribeOn(schedulers.getIoScheduler())
            .subscribe { hasInternet -> showConnectionError(!(hasInternet as Boolean)) }
        )
        // Shows the error at once for the state at attach time, without waiting for a change to be
        // emitted.
        if (!networkObserver.hasInternet()) {
            showConnectionError(true)
        }

    }

    /**
     * Can only show the error here, never hide it. Hiding happens only through the connectivity
     * subscription.
     */
    override fun onWindowHidden() {
        super.onWindowHidden()
        if (!networkObserver.hasInternet()) {
            showConnectionError(true)
        }
    }

    override fun showEmptyState() {
        val view = view ?: return
        view.showContentPreview(PanelType.gif)
    }

    // Loads a GIF ad for the query (blank queries fall back to "featured") and keeps it for later destruction.
    override suspend fun search(input: CharSequence?): GifAdItem? {
        val query = input?.toString().orEmpty().ifBlank { "featured" }
        // getAd yields a Result, and a failure makes search return null. The ad is stored before
        // mapping, so it is still destroyed on detach even when no media format parses.
        return MochaSdk.Gifs().getAd(query)
            .onSuccess { ad -> nativeAds.add(ad) }
            .map { ad ->
                val media = listOfNotNull(
                    MediaFormatParser.parseMediaFormat(ad, "mediumgif"),
                    MediaFormatParser.parseMediaFormat(ad, "gif"),
                ).maxByOrNull { it.width * it.height } ?: return null
                // The query is recorded on the vibe. The same single GIF creative is built again
                // for the GifAdItem.
                val vibe = Vibe(
                    media.id,
                    Vibe.Type.GIF,
                    System.currentTimeMillis(),
                    query,
                    media.url,
                    false,
                    listOf(
                        Vibe.Creative(media.url, "image/gif", media.width, media.height),
                    ),
                    0.0,
                    0,
                )
                GifAdItem(
                    media,
                    vibe,
                    Vibe.Creative(media.url, "image/gif", media.width, media.height),
                    ad,
                )
            }
            .getOrNull()
    }

    /**
     * The suspend search runs on Dispatchers.Default only when the returned Single is subscribed.
     */
    override fun createSearchSource(text: CharSequence): Single<*> = run {
        val searchQuery: suspend CoroutineScope.() -> List<Vibe> = { MochaSdk.Gifs().searchGifs(text.toString()) }

        rxSingle(Dispatchers.Default, searchQuery)
    }

    override fun buildSuggestions(
        startIndex: Int,
        vibes: List<*>
    ): ArrayList<MediaItem> {
        // A vibe is skipped if no creative matches the capability's primary types, then secondary
        // types, or if it has no "image/gif" creative. Positions use the index in the input list,
        // so skipped vibes leave gaps. With startIndex 20, the third vibe gets 22 even if the
        // second was dropped.
        @Suppress("UNCHECKED_CAST") return (vibes as List<Vibe>).mapIndexedNotNull { index, vibe ->
            val vibeCapability = vibeCapability
            val creatives = vibe.creatives
            val selectedCreative = VibeCapability.findCreative(vibeCapability.primaryTypes, creatives)
                ?: VibeCapability.findCreative(vibeCapability.secondaryTypes, creatives)
                ?: return@mapIndexedNotNull null
            val creative = vibe.creatives
                ?.filter { it.type == "image/gif" }
                ?.maxByOrNull { it.width }
                ?: return@mapIndexedNotNull null
            // The aspect ratio comes from the widest GIF creative, so 480x270 gives about 1.78.
            // The selected creative may be a different one.
            MediaItem(
                vibe.thumbnail,
                creative.width.toFloat() / creative.height,
                vibe,
                selectedCreative,
                startIndex + index,
                creative
            )
        }.toCollection(ArrayList())
    }

    // The view handler whose error bar has been styled (a new view gets a new handler).
    private var errorViewHandler: VibesPanelBase? = null

    fun showConnectionError(show: Boolean) {
        val vibesView = view ?: return
        val handler = vibesView.genericScreenViewHandler
        val errorGroup = handler.binding.errorGroup
        // The error group and the GIF content are always shown exclusively of each other.
        errorGroup.visibility = if (show) View.VISIBLE else View.GONE
        val root = handler.binding.vibes
        root.visibility = if (!show) View.VISIBLE else View.GONE
        // The error bar is styled only once, the first time it is shown
        if (show && errorViewHandler !== handler) {
            val binding = handler.binding
            binding.errorBackground.background = handler.backgroundStyles.colorDrawable
            val message = binding.errorText
            message.text = message.context.getString(R.string.mocha_vibes_no_internet_connection)
            val styles = handler.styles
            message.setTextColor(styles.currentTheme().errorTextColor())
            val iconTint = styles.currentTheme().errorTextColor()
            val icon = ContextCompat.getDrawable(styles.context, R.drawable.mocha_kb_error_connection_type_icon)!!
            if (iconTint != 0) {
                icon.setTint(iconTint)
            }
            message.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            val separatorColor = styles.currentTheme().keyboardTextColor
            // Keeps 10% of the original alpha, so alpha 255 becomes 25 (25.5 truncated).
            val fadedSeparatorColor = ColorUtils.setAlphaComponent(
                separatorColor,
                (Color.alpha(separatorColor) * 10 * 0.01f).toInt()
            )
            val separator = ContextCompat.getDrawable(styles.context, R.drawable.mocha_kb_error_bar_separator_shape)!!
            if (fadedSeparatorColor != 0) {
                separator.setTint(fadedSeparatorColor)
            }
            binding.divider.background = separator
            val recyclerView = binding.errorPlaceholders
            // These are added only on the styling path, so repeated calls do not stack listeners
            // or decorations on the list.
            recyclerView.addOnItemTouchListener(NoOpTouchListener())
            recyclerView.addItemDecoration(SpacingItemDecoration())
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            val setupList = Runnable { setupErrorList(recyclerView) }
            // Before layout, the list has no size. Posting to the root defers setup until the view
            // has likely been measured, so the cell count can be derived from real dimensions.
            if (recyclerView.height > 0 && recyclerView.width > 0) {
                setupList.run()
            } else {
                handler.binding.root.post(setupList)
            }
            // Stored by identity, so a new view handler gets styled again on its first error.
            errorViewHandler = handler
        }
        // Runs on every call, whether the error is being shown or hidden.
        handler.binding.vibes.heightManager.setHeight(false, null)
    }

    // Fills the error list with placeholder cells, as many squares of the list's height as fit its width.
    private fun setupErrorList(list: RecyclerView) {
        val size = list.height
        // A list that still has zero height gets no adapter, and nothing retries it.
        if (size <= 0) return
        val textColor = styles.currentTheme().keyboardTextColor
        val color = ColorUtils.setAlphaComponent(textColor, (Color.alpha(textColor) * 10 * 0.01f).toInt())
        // One extra cell covers the partial remainder. A 1080 px wide, 100 px tall list gets
        // 1080/100 + 1 = 11 cells, tinted with the same 10% alpha as the separator.
        list.adapter = ErrorPlaceholdersAdapter(list.width / size + 1, size, color)
    }
}
