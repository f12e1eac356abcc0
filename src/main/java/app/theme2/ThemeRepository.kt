package app.theme2

import android.content.Context
import android.content.res.Configuration
import android.util.Log

import app.activation.config.SlideResources

import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.SyncData

import app.theme.DownloadableTheme
import app.theme.ResolvedTheme
import app.theme.ThemeDownloader
import app.theme.KeyboardTheme2
import app.theme.ThemeProvider
import app.theme.MochaThemeResources

import io.reactivex.Observable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxObservable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext

import com.squareup.moshi.Moshi

import themelayout.ThemesLayoutListener

/**
 * Keeps the installed keyboard themes, downloads new ones offered by [MochaSdk] and stores which
 * theme is selected.
 */
class ThemeRepository(
    internal val context: Context,
    internal val moshi: Moshi,
    internal val preferences: ThemesLayoutListener,
    internal val database: ThemesDatabase,
    internal val kbConfigRepository: SlideResources,
    internal val mainDispatcher: CoroutineDispatcher,
    internal val ioDispatcher: CoroutineDispatcher
) : ThemeProvider {

    /** A list of listeners that are notified when the theme changes */
    private val listeners = ArrayList<() -> Unit>()

    /**
     * Empty until LoadThemesJob fills it, so early reads fall back further.
     */
    @JvmField
    internal var themes: List<ResolvedTheme> = emptyList()
    private var cachedSelection: ResolvedTheme? = null
    private var syncData: SyncData? = null

    /**
     * Ids stay here from queueing until install or failure; duplicates collapse, so each theme is
     * tracked once.
     */
    internal val pendingDownloads = LinkedHashSet<String>()

    var onThemeError: ((RecentsRequest) -> Unit)? = null

    /**
     * SupervisorJob keeps one failing startup job from cancelling the other.
     */
    private val scope = CoroutineScope(mainDispatcher + SupervisorJob())

    init {
        scope.launch(ioDispatcher) {
            ThemeListLoader(this@ThemeRepository).load()
            withContext(mainDispatcher) { notifyThemesUpdated() }
        }
        scope.launch(mainDispatcher) {
            ObserveSyncDataJob(this@ThemeRepository).run()
        }
        // LiveData.observeForever must be called on the main thread, so the repository has to be
        // constructed there.
        MochaSdk.syncStatusLiveData.observeForever { syncData = it.keyboardThemes }
    }

    /** Called on the main thread when the list of themes changed: loaded, or a theme installed. */
    private var onThemesUpdated: (() -> Unit)? = null

    fun setOnThemesUpdatedListener(listener: (() -> Unit)?) {
        onThemesUpdated = listener
    }

    internal fun onSyncData() = notifyThemesUpdated()

    private fun notifyThemesUpdated() {
        onThemesUpdated?.invoke()
    }

    override fun addUpdateListener(onUpdate: () -> Unit) {
        listeners.add(onUpdate)
    }

    override fun removeUpdateListener(onUpdate: () -> Unit) {
        listeners.remove(onUpdate)
    }

    /**
     * Downloads a theme on the IO dispatcher, reporting its progress through the returned
     * observable.
     */
    fun downloadTheme(theme: DownloadableTheme, service: ThemeDownloader?): Observable<Float> =
        rxObservable(ioDispatcher) {
            // The producer scope is handed to the installer so it can send the progress values.
            ThemeInstaller2(theme, this@ThemeRepository, service ?: ThemeDownloader(theme.url)).install(this)
            withContext(mainDispatcher) { notifyThemesUpdated() }
        }

    /** Emits the currently loaded themes. */
    fun observeThemes() = rxSingle(ioDispatcher) {
        // Returns the list as it stands at subscription time, which may still be empty.
        themes
    }

    /** Loads the SDK themes that can still be downloaded. */
    fun loadAllThemes() = rxSingle(ioDispatcher) {
        getDownloadableThemes()
    }

    /** Loads the installed themes. */
    fun loadInstalledThemes() = rxSingle(ioDispatcher + rxCoroutineContext()) {
        LoadInstalledThemesJob(this@ThemeRepository).run()
    }

    /**
     * Returns the selected theme, falling back to the first loaded theme and then to the default
     * theme.
     */
    override fun getSelectedTheme(): ResolvedTheme {
        // The cached choice is returned without reading preferences; only selectTheme or a first
        // lookup replaces it.
        if (cachedSelection != null) {
            return cachedSelection!!
        }

        // Lookup order: stored id in the database, stored id in loaded themes, first loaded theme
        // (then stored), DEFAULT_THEME.
        val selectedTheme = preferences.sharedPreferences.getString(KEY_SELECTED_THEME, null)
        val selection = selectedTheme?.let {
            loadInstalledTheme(it) ?: themes.find { theme -> theme.id == selectedTheme }
        } ?: themes.firstOrNull()?.also {
            // When getting selected themes, set the prefs to latest theme in theme list
            preferences.sharedPreferences.edit().putString(KEY_SELECTED_THEME, it.id).apply()
        } ?: return DEFAULT_THEME

        // DEFAULT_THEME is never cached, so the lookup runs again on the next call.
        cachedSelection = selection
        return selection
    }

    /** Loads the theme with [themeId]. */
    fun loadThemeById(themeId: String) = rxSingle(ioDispatcher) {
        themes.find { it.id == themeId } ?: loadInstalledTheme(themeId) ?: DEFAULT_THEME
    }

    /** The same as [loadThemeById], under the name the theme pickers use. */
    fun fetchThemeById(themeId: String) = loadThemeById(themeId)

    /**
     * Whether the currently selected theme should be drawn with key borders.
     */
    fun isSelectedThemeBordered(): Boolean {
        // Both the global flag and the stored preference must be true; the preference defaults to
        // false.
        return ThemeSettings.borderedThemesEnabled &&
            preferences.sharedPreferences.getBoolean(KEY_SELECTED_THEME_BORDER, false)
    }

    fun isSelected(theme: KeyboardTheme2): Boolean {
        // Compares with the stored preference, not with cachedSelection.
        val selectedId = preferences.sharedPreferences.getString(KEY_SELECTED_THEME, null)
        return theme.id == selectedId
    }

    /**
     * Selects a theme, stores the choice and notifies the update listeners.
     *
     * @param theme the theme to select
     * @param bordered whether keys should be drawn with borders
     */
    fun selectTheme(theme: ResolvedTheme, bordered: Boolean) {
        // Two separate apply() edits, each written asynchronously.
        preferences.sharedPreferences.edit().putBoolean(KEY_SELECTED_THEME_BORDER, bordered).apply()
        preferences.sharedPreferences.edit().putString(KEY_SELECTED_THEME, theme.id).apply()
        // Flag that the theme has changed
        ThemeSettings.themeChanged = true
        // Caching here lets getSelectedTheme skip the database lookup.
        cachedSelection = theme
        // Now perform callback with new theme
        listeners.forEach { it() }
    }

    /** Builds the installed theme with [themeId] from the database, or returns null if it isn't installed. */
    internal fun loadInstalledTheme(themeId: String): ResolvedTheme? {
        val entity = database.themeDao().findById(themeId) ?: return null
        val definition = ThemeColors.fromEntity(entity)
        // The orientation is read once when the theme is built; a cached selection keeps it.
        val portrait = context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        val fileSource = BitmapWallpaperSource(context, entity)
        val drawables = ThemeDrawables(context, portrait, definition, fileSource)
        val resources = ThemeBuilder(definition, drawables)
        resources.loadAttributes()
        return ResolvedTheme(themeId, resources)
    }

    /** SDK themes of version "4" that aren't in the database yet. */
    private fun getDownloadableThemes(): List<DownloadableTheme> =
        MochaSdk.KeyboardThemes().getAllKeyboardThemes()
            .filter { it.version == "4" }
            .filter { database.themeDao().findById(it.id) == null }
            .map {
                DownloadableTheme(
                    it.id,
                    it.urls.iconImage,
                    it.urls.previewImage,
                    it.urls.previewImage,
                    it.urls.theme,
                    it.checksum,
                    it.createdAt,
                    it.name
                )
            }

    /**
     * Called when errors are encountered when either downloading or unpacking themes.
     */
    internal fun onDownloadFailed(themeId: String, error: Throwable) {
        Log.e(TAG, "queueThemeDownload extract error for $themeId", error)

        // Forget the pending download and notify the error listener
        pendingDownloads.remove(themeId)
        // With no error listener set, the failure is only logged.
        onThemeError?.invoke(ThemeError(themeId, error))
    }

    companion object {
        private const val KEY_SELECTED_THEME = "selected-theme"
        private const val KEY_SELECTED_THEME_BORDER = "selected-theme-bordered"
        private const val TAG = "ThemeRepository"

        /** Reports a theme that failed to install after its download, as a download failure. */
        @JvmStatic
        fun reportThemeError(repository: ThemeRepository, themeId: String, error: Throwable) {
            repository.onDownloadFailed(themeId, error)
        }

        /**
         * Built once and shared by every caller that gets no stored or loaded theme.
         */
        private val DEFAULT_THEME = ResolvedTheme("Default", MochaThemeResources())
    }
}
