/*
 * Drives the emoji panel on top of the shared search-panel presenter, and turns raw search hits
 * into item states. It builds the section list from favorites plus a recents flag, and loads a
 * selected section's emoji off the main thread. Search and save run as coroutines bridged to
 * RxJava, on mainDispatcher with the ForwarderHolder forwarder. Attaching tracks a screen-shown
 * event and calls setKeyHighlight with false, and detaching calls it with true. Choosing a skin
 * tone rewrites the shown suggestions to matching variations.
 */
package emoji.vibes

import android.content.Context
import app.analytics2.AnalyticsScreen
import app.analytics2.Analytics
import app.callbacks.SectionCreator
import app.di.SuggestionsPresenter
import app.errors.ActionConsumer
import emoji.EmojiCache
import app.ime.bridge.CatalogSource
import app.ime.bridge.KeyboardNavigator
import app.ime.bridge.LifecycleOwner
import app.ime.bridge.Toolbar2
import app.ime.bridge.ViewsHandler
import app.links.Preferences
import app.links.ForwarderHolder
import kotlinx.coroutines.launch
import app.pack.BaseItem
import app.pack.CategoryItem
import app.pack.DefaultItem
import app.search.PanelType
import app.search.SearchPanelPresenter
import app.browser.overlay.ViewRegistry
import app.analytics2.EventUtils
import app.viewprovider.ProviderRef
import kotlinx.coroutines.CoroutineDispatcher
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import theme.BackgroundDrawableFactory
import com.qualeren.sdk.emoji.domain.SkinTone

class VibePickerPresenter(
    private val mainDispatcher: CoroutineDispatcher,
    context: Context,
    toolbar: Toolbar2,
    private val editor: CatalogSource,
    lifecycleOwner: LifecycleOwner,
    private val schedulers: Preferences,
    private val navigator: KeyboardNavigator,
    errorPresenter: EmojiCache,
    viewsHandler: ViewsHandler,
    button: EmojiScreenPresenterImpl,
    styles: BackgroundDrawableFactory,
    internal val emojiRepo: EmojiRepository,
    viewProvider: ProviderRef,
    private val sendEmoji: EmojiSearchInteractor,
    private val analytics: Analytics,
    browserPopupLifecycleOwner: ViewRegistry
) : SearchPanelPresenter(
    mainDispatcher,
    context,
    toolbar,
    editor,
    lifecycleOwner,
    schedulers,
    navigator,
    errorPresenter,
    viewsHandler,
    button,
    styles,
    viewProvider,
    browserPopupLifecycleOwner
) {

    override fun getAnalyticsScreen(): AnalyticsScreen
        = AnalyticsScreen.KEYBOARD_EMOJI
    private val layoutType: Int = 1

    /**
     * This panel has no advert content, so the result is always null.
     */
    fun getAdvertContent(): Any? {
        return null
    }

    override suspend fun search(query: CharSequence): List<EmojiItemState>? {
        return null // Done in searchSource
    }

    /**
     * Because layoutType is 1, a single typed character is enough to start a search.
     */
    override fun getMinQueryLength(): Int {
        return layoutType
    }

    /**
     * Keeps only CompactEmoji entries, silently dropping any other type, and maps each one to an
     * item with its label and variations; layout is not used. For example, a list of a
     * CompactEmoji and a String yields one item.
     */
    override fun buildSuggestions(layout: Int, vibes: List<*>): ArrayList<EmojiItemState> {
        return vibes.filterIsInstance<CompactEmoji>().mapTo(ArrayList()) { emoji ->
            EmojiItemState(
                emoji.label,
                emoji.variations
            )
        }
    }

    override fun createSearchSource(text: CharSequence): Single<List<CompactEmoji>> {
        // Search runs on mainDispatcher, and the ForwarderHolder forwarder receives any exception the task
        // throws.
        return rxSingle(mainDispatcher + ForwarderHolder.getForwarder()) { EmojiSearchTask(this@VibePickerPresenter, text)(this) }
    }

    /**
     * The argument must be an EmojiItemState; any other value, including null, fails the cast when
     * the completable runs.
     */
    override fun saveItem(vibeView: Any?): Completable {
        return rxCompletable(mainDispatcher + ForwarderHolder.getForwarder()) { SectionSetupTask(this@VibePickerPresenter, vibeView as EmojiItemState)(this) }
    }

    override fun loadDefaultSections(): Single<Boolean> {
        return emojiRepo.hasRecents()
    }

    override fun loadSections(): Single<List<BaseItem>> {
        // The category sections, led by the recents section once an emoji was used
        val categories = emojiRepo.fetchFavorites()
        val hasRecents = emojiRepo.hasRecents()
        // zipWith waits for both singles and emits a single combined value, and the result fails
        // if either source fails.
        return categories.zipWith(hasRecents) { list, hasRecent -> SectionsWithRecentBuilder(list, hasRecent) }
    }

    override fun clearResults() {
        // Sections are rebuilt in a coroutine on the presenter scope, so this call returns without
        // waiting.
        scope.launch(ForwarderHolder.getForwarder()) { refreshSections() }
    }

    override fun selectSection(section: BaseItem, defaultIndex: Int?, selectByHeader: Boolean) {
        // The base selection runs first, and the section load starts after it.
        super.selectSection(section, defaultIndex, selectByHeader)
        val single =
            (if (section is CategoryItem) {
                // Loading emoji category
                emojiRepo.loadCategory(section.category.id)
            } else if (section is DefaultItem) {
                emojiRepo.fetchRecentEmojis()
            } else {
                // Only CategoryItem and DefaultItem sections can load, and any other BaseItem
                // throws before anything is subscribed.
                throw IllegalArgumentException()
            })
            .subscribeOn(schedulers.getIoScheduler())
            .observeOn(schedulers.getMainScheduler())
            .subscribe(ActionConsumer(25, SectionCreator(this, section)), ActionConsumer(26, ItemHolder(this, 0)))
        // The subscription is kept in disposables for cleanup and is also stored as
        // searchDisposable.
        disposables.add(single)
        searchDisposable = single
    }

    override fun showEmptyState() {
        // Does nothing while no view is attached.
        view?.showContentPreview(PanelType.emoji)
    }

    override fun onAttach() {
        super.onAttach()
        // Log the emoji screen event
        val analyticsEvent = EventUtils.buildScreenShownEvent(
            AnalyticsScreen.KEYBOARD_EMOJI,
            null
        )
        analytics.track(analyticsEvent, false)
        editor.setKeyHighlight(-11, false)
    }

    override fun onDetach() {
        // Reverses the onAttach call before the base detach runs.
        editor.setKeyHighlight(-11, true)
        super.onDetach()
    }

    suspend fun refreshVibes(item: EmojiItemState) {
        // Save the skin tone of the selected emoji
        SkinTone.findEmojiByCodePoints(item.emoji).apply {
            // Returns early only when no skin tone matches and the item has no variations. An
            // unmatched item that has variations still saves a null id.
            if (this == null && item.variations.isEmpty()) return
            emojiRepo.saveSkinTone(this?.id)
            // Entries that are not EmojiItemState are dropped. Each remaining suggestion switches
            // to its first variation whose tone lookup equals the chosen one, or stays unchanged.
            // For example, choosing tone T shows each suggestion's T variant.
            suggestions?.filterIsInstance<EmojiItemState>()?.let { suggestions ->
                suggestions.map { suggestion ->
                    suggestion.variations.firstOrNull {
                        SkinTone.findEmojiByCodePoints(it) == this
                    }
                        ?.let { emoji ->
                            // Update displayed variations based on set emoji skin tone
                            suggestion.withEmoji(emoji)
                        } ?: suggestion
                }.also {
                    (view as? SuggestionsPresenter)?.showHistory(ArrayList(it))
                    // The view and the stored suggestions are updated together, so the next tone
                    // change starts from this list.
                    this@VibePickerPresenter.suggestions = it
                }
            }
        }
    }

    /** The subtypes of the keyboard: the search looks up emoji names in the current subtype's language too. */
    /** The view params of the screen (VibesScreenPresenter's VibeViewParams): the emoji grid takes none. */
    override fun getValue(): Any? = null

    /**
     * Read from the shared singleton on each access.
     */
    internal val editor3: RichInputMethodManager
        get() = RichInputMethodManager.instance

    /** Records a tapped emoji: commits it into the text field and adds it to the recents. */
    internal val usageRecorder: EmojiSearchInteractor
        get() = sendEmoji

}
