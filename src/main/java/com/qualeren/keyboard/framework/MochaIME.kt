/*
 * Runs the keyboard input method on top of LatinIME and adds a toolbar above the keys. The toolbar
 * shows a menu, suggestions or a clipboard chip, depending on the field type, the typed text and
 * the clipboard. It also records analytics for key presses and releases. onCreate builds the
 * component graph, the network callback and the plugins. setupInputView, reached from
 * onCreateInputView or setInputView, wires the views, and onStartInputView and onFinishInputView
 * start and stop the work for each field. onDestroy undoes onCreate. A private view lifecycle
 * owner is set on the window's decor view and is moved through ON_CREATE, ON_RESUME, ON_PAUSE and
 * ON_DESTROY by those same callbacks. Much of the toolbar work is launched on imeScope, a
 * main-thread scope, and onComputeInsets turns the positions of optional views above the keys into
 * the app's insets and touchable region.
 */
package com.qualeren.keyboard.framework

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.inputmethodservice.InputMethodService
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.text.InputType
import android.view.InflateException
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.analytics2.AnalyticsScreen
import analytics.KeyboardAnalytics
import analytics.ScreenEvent
import analyticsimpl.AnalyticsEventSender
import analyticsimpl.KeyboardAnalyticsImpl
import analyticsimpl.TrackedEvent
import app.keyboard.session.TypingSession
import app.keyboard.expanded.ExpandedButtonItem
import expand.ExpandedButtonScreenState
import callbacks.SuggestedWordsCallback
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import com.qualeren.keyboard.inputmethod.compat.EditorInfoCompatUtils
import com.qualeren.keyboard.inputmethod.compat.ViewOutlineProviderCompatUtils
import com.qualeren.keyboard.inputmethod.event.Event
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView
import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyboardIconsSet
import com.qualeren.keyboard.inputmethod.latin.LatinIME
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords
import com.qualeren.keyboard.inputmethod.latin.settings.Settings
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsButton
import com.qualeren.keyboard.inputmethod.latin.common.Constants
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues
import com.qualeren.keyboard.inputmethod.latin.utils.InputTypeUtils
import com.qualeren.sdk.MochaSdk
import compat.SdkPatcher
import imecomponent.DependencyGraph
import app.di2.ImeComponent
import imecomponent.ImeComponentImpl
import imecomponent.themedLayoutInflater
import imehost.BaseLifecycleListener
import imehost.ClipboardToolbarState
import imehost.DefaultInputMethodDependencies
import imehost.DefaultToolbarState
import imehost.Editor
import imehost.ImeNetworkCallback
import imehost.ImeViewLifecycleOwner
import imehost.InputMethodDependencies
import imehost.KeyboardHost
import imehost.KeyboardLifecycleOwner
import imehost.KeyboardLifecycleOwnerImpl
import imehost.KeyboardToolbar
import app.ime.bridge.EmojiSuggestionJob
import app.ime.bridge.ImeCallbackAdapter
import app.ime.bridge.ImeTask
import app.ime.bridge.ToolbarActionProvider
import app.ime.bridge.ToolbarAction
import app.ime.bridge.InputLogicFieldGetter
import app.ime.bridge.SuggestedWordsDispatchJob
import app.ime.bridge.toolbarStartCoroutine
import app.ime.bridge.toolbarStopCoroutine
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView
import app.ime.bridge.KeysHandler
import imehost.LanguageSwitchTooltip
import imehost.LifecycleEventListener
import imehost.MenuToolbarState
import imehost.MochaEditor
import app.ime.bridge.MochaKeysHandler
import imehost.MochaNavigator
import imehost.MochaToolbar
import imehost.MochaViewsHandler
import imehost.Navigator
import imehost.SuggestionsToolbarState
import imehost.ToolbarButton
import imehost.ToolbarState
import app.ime.bridge.ViewsHandler
import imeholder.ImeHolder
import inputconnection.ExternalInputConnection
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import keyboardconfig.KeyboardConfigRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import languages.LanguageLog
import logging.AnalyticsLog
import sdkdependencies.DependenciesContainer
import sdkdependencies.SdkDependencies
import servicelocator.ServiceLocator
import serviceprovider.ImeServiceProvider
import theme.ThemeRepositoryImpl
import theme.themeProvider
import tooltip.attachToolbarTextTooltipContainerLifecycle
import vibes.MochaEmojiProcessor
import vibes.VibesKeyboardComponent
import vibes.VibesKeyboardComponentFactory
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

open class MochaIME : LatinIME(), KeyboardHost, InputMethodDependencies by DefaultInputMethodDependencies(), SuggestionStripView.Listener {
    var _replacedInputConnectionView: View? = null
    /**
     * Collects the SDK clipboard flow while an input view is started. It is cancelled in
     * onFinishInputView and also just before onStartInputView launches a new one, so at most one
     * collection runs through this field.
     */
    private var clipboardOverrideJob: Job? = null
    /**
     * EditorInfo from the last onStartInputView. On a restart it is compared with the new
     * EditorInfo, field by field, to decide whether the toolbar must be set up again.
     */
    private var currentEditorInfo: EditorInfo? = null
    @JvmField
    var fullScreenView: View? = null
    lateinit var imeComponent: ImeComponent
    @JvmField
    var inputView: ConstraintLayout? = null
    private lateinit var insetsUpdater: ViewOutlineProviderCompatUtils.InsetsUpdater
    /**
     * True from the first onStartInputView after a finish until the next onFinishInputView. It
     * picks which branch of onStartInputView runs.
     */
    private var isStarted = false
    lateinit var keyboardClickConsumer: View
    @JvmField
    var keyboardContent: View? = null
    internal var keyboardView: MainKeyboardView? = null
    internal lateinit var mochaEmojiProcessor: MochaEmojiProcessor
    @JvmField
    var overlay: View? = null
    /**
     * When set, these two take precedence over the framework's values in getCurrentInputEditorInfo
     * and getCurrentInputConnection. Everything that reads the current connection then sees the
     * replacement.
     */
    var replacedEditorInfo: EditorInfo? = null
    var replacedInputConnection: InputConnection? = null
    @JvmField
    var restoredToolbarState: ToolbarState? = null
    /**
     * Each of the three flags below lets onComputeInsets count the top of the matching view among
     * the candidates for the inset line. When a flag is false, that view is ignored even if it
     * exists.
     */
    @JvmField
    var shouldAdjustInsetsByViewAboveKeyboard = false
    @JvmField
    var shouldAdjustInsetsByViewAboveKeyboardContent = false
    @JvmField
    var shouldAdjustInsetsByViewAboveToolbar = false
    @JvmField
    var showToolbarClipboard = false
    @JvmField
    var textChangedDisposable: Disposable? = null
    lateinit var toolbarView: ToolbarView
    private lateinit var vibesKeyboardComponent: VibesKeyboardComponent
    @JvmField
    var viewAboveKeyboard: View? = null
    @JvmField
    var viewAboveKeyboardContent: View? = null
    @JvmField
    var viewAboveToolbar: View? = null
    @JvmField
    var viewBelowKeyboard: View? = null
    @JvmField
    var viewOverKeyboardAndToolbar: View? = null
    @JvmField
    var viewOverToolbar: View? = null
    /**
     * Acts as the lifecycle owner, the ViewModel store owner and the saved-state owner for the
     * views in the keyboard window. setupInputView puts it on the decor view.
     */
    private val viewLifecycleOwner = ImeViewLifecycleOwner()
    @JvmField
    val textUpdatedSubject: PublishSubject<CharSequence> = PublishSubject.create()
    val textTypeCallbacks = mutableListOf<Function1<CharSequence, Unit>>()
    /**
     * Backed by a ConcurrentHashMap, so it tolerates changes during iteration. onDestroy still
     * iterates over a copy.
     */
    @JvmField
    val lifecycleEventListeners: MutableSet<LifecycleEventListener> =
        Collections.newSetFromMap(ConcurrentHashMap<LifecycleEventListener, Boolean>())
    /**
     * When true, or when keyboardContent is null, onComputeInsets uses the toolbar's top as a
     * candidate. Otherwise it uses the keyboard view's top minus the toolbar's height.
     */
    var shouldAdjustInsetsByToolbar = true
    @JvmField
    var forcedToolbarState: ToolbarState = DefaultToolbarState // DefaultToolbarState means that no state is forced
    var toolbarButtons: List<ToolbarButton> = emptyList()
    /**
     * Built on first access. Unlike plugins, it is not registered with the lifecycle owner in this
     * class.
     */
    val keyboardPlugins: Set<Any> by lazy { ToolbarActionProvider(this, 2).createPlugins() as Set<Any> }
    /** The settings screen's item, which the settings key performs. */
    val settingsButton: ToolbarButton by lazy { SettingsButton.create(this) }
    /**
     * mutableSetOf keeps insertion order, which notifyKeyPressed depends on. The same lambda
     * instance is stored only once.
     */
    val keyPressedCallbacks = mutableSetOf<(keyCode: Int, repeatCount: Int) -> Boolean>()
    /**
     * Main-thread scope with its own job, cancelled in onDestroy. Anything launched on it
     * afterwards is cancelled at once.
     */
    private val imeScope = MainScope()
    @JvmField
    val keyboardIdFlow = MutableStateFlow(-1)
    /**
     * A LinkedHashSet, so the toolbar's keyboard button calls the listeners in the order they were
     * added; the wiring is in setupInputView.
     */
    @JvmField
    val toolbarKeyboardButtonClickListeners: MutableSet<() -> Unit> = LinkedHashSet()
    /**
     * The editor, keys handler, lifecycle owner, views handler, navigator and toolbar are created
     * together with the service and handed out by the KeyboardHost getters. Many methods here cast
     * them back to their Mocha classes.
     */
    private val editorPart: Editor = MochaEditor(this)
    override fun getEditor(): Editor = editorPart
    private val keysHandlerPart: KeysHandler = MochaKeysHandler(this)
    override fun getKeysHandler(): KeysHandler = keysHandlerPart
    @JvmField
    val baseLifecycleListener = BaseLifecycleListener(this)
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = ImeNetworkCallback(this)
    private val lifecycleOwnerPart: KeyboardLifecycleOwner = KeyboardLifecycleOwnerImpl(this)
    override fun getLifecycleOwner(): KeyboardLifecycleOwner = lifecycleOwnerPart
    private val viewsHandlerPart: ViewsHandler = MochaViewsHandler(this)
    override fun getViewsHandler(): ViewsHandler = viewsHandlerPart
    private val navigatorPart: Navigator = MochaNavigator(this)
    override fun getNavigator(): Navigator = navigatorPart
    private val toolbarPart: KeyboardToolbar = MochaToolbar(this)
    override fun getToolbar(): KeyboardToolbar = toolbarPart
    /** Told the clipboard text (null for a clip without text) each time a new clip is copied. */
    private val clipboardCallback: (Any?) -> Unit = ImeCallbackAdapter(this, 5)
    /**
     * Added as lifecycle listeners in onCreate and removed in onDestroy. Both passes iterate over
     * a copy.
     */
    private val plugins: Set<LifecycleEventListener> by lazy {
        ToolbarActionProvider(this, 3).createPlugins() as Set<LifecycleEventListener>
    }

    val replacedInputConnectionView: View?
        get() = _replacedInputConnectionView

    val settingsValues: SettingsValues
        get() = mSettings.current

    /**
     * A replacement connection, when set, wins over the framework's connection. This is the value
     * setupToolbarState checks for ExternalInputConnection.
     */
    override fun getCurrentInputConnection(): InputConnection? =
        replacedInputConnection ?: super.getCurrentInputConnection()

    override fun getCurrentInputEditorInfo(): EditorInfo? =
        replacedEditorInfo ?: super.getCurrentInputEditorInfo()

    /**
     * Valid only after onCreate has assigned imeComponent. Both getters cast it to
     * ImeComponentImpl.
     */
    override fun getKeyboardAnalytics(): KeyboardAnalytics =
        (imeComponent as ImeComponentImpl).keyboardAnalytics

    open fun getKeyboardConfigRepository(): KeyboardConfigRepository =
        (imeComponent as ImeComponentImpl).mainComponent.keyboardConfigRepository()

    /**
     * Returns the word unchanged right away. The emoji job and the text update run later on the
     * main scope, after the current main-thread work has finished.
     */
    override fun interceptPickedSuggestedWordInfo(suggestionInfo: SuggestedWordInfo): SuggestedWordInfo {
        imeScope.launch {
            EmojiSuggestionJob(this@MochaIME, suggestionInfo).run()
            textUpdatedSubject.onNext((editor as MochaEditor).getFullText())
        }
        return suggestionInfo
    }

    /**
     * The callback is called not here but from the launched job, so suggestions reach the strip
     * after this method returns.
     */
    override fun interceptSuggestedWords(suggestedWords: SuggestedWords, callback: SuggestedWordsCallback) {
        imeScope.launch {
            SuggestedWordsDispatchJob(this@MochaIME, { callback.onSuggestedWords(it) }, suggestedWords).run()
        }
    }

    override fun onComputeInsets(outInsets: InputMethodService.Insets) {
        super.onComputeInsets(outInsets)
        // Nothing is adjusted until setupInputView has assigned inputView.
        val inputView = inputView ?: return
        val intsets = inputView.height
        // While a hardware keyboard suppresses the keys, both top insets equal the view's height.
        // None of the input view then counts as covering the app.
        if (isImeSuppressedByHardwareKeyboard) {
            outInsets.apply {
                contentTopInsets = intsets
                visibleTopInsets = intsets
            }
            insetsUpdater.setInsets(outInsets)
            return
        }
        // Candidate tops; the smallest becomes the inset line. Example: a visible viewAboveToolbar
        // with top 120 and a toolbar with top 300 give a line of 120.
        val list = mutableListOf<Int>()
        if (shouldAdjustInsetsByViewAboveKeyboard)
            viewAboveKeyboard?.let { list.add(it.top) }
        if (shouldAdjustInsetsByViewAboveKeyboardContent)
            viewAboveKeyboardContent?.let { list.add(it.top) }
        if (shouldAdjustInsetsByViewAboveToolbar)
            // The view above the toolbar counts only while it is VISIBLE. The other two views
            // count whenever they exist and their flag is set.
            viewAboveToolbar?.takeIf { visibilityView -> visibilityView.visibility == View.VISIBLE }
                ?.let { list.add(it.top) }
        // Example: occupiedHeight 800 and a view height of 750 give a difference of 50 and an
        // adjusted height of 750. That equals the view height, so the top is keyboardView.top
        // minus the toolbar height. A null keyboard takes the same branch.
        if (keyboardContent != null && !shouldAdjustInsetsByToolbar) {
            keyboardView?.let { keyboardView ->
                val keyboardHeight = keyboardView.keyboard?.occupiedHeight
                val keyboardViewHeight = keyboardView.height
                val heightDifference = keyboardHeight?.minus(keyboardViewHeight)
                val adjustedKeyboardHeight = keyboardHeight?.minus(heightDifference ?: 0)
                val keyboardViewTop = if (adjustedKeyboardHeight != null && adjustedKeyboardHeight != keyboardViewHeight) {
                    keyboardView.top - toolbarView.height - (adjustedKeyboardHeight - keyboardViewHeight)
                } else {
                    keyboardView.top - toolbarView.height
                }
                list.add(keyboardViewTop)
            }
        } else {
            list.add(toolbarView.top)
        }
        // The list is empty when keyboardContent is set, shouldAdjustInsetsByToolbar is false and
        // keyboardView is null; an empty list gives 0.
        val suggestionViewHeight = list.minOrNull() ?: 0
        toolbarView.suggestionsView.setMoreSuggestionsHeight(suggestionViewHeight)
        // The touchable area starts at 0, the whole view, while more keys, emoji palettes, an
        // overlay or a full-screen view are up. Otherwise it starts at the top of the view over
        // the keyboard, or at the smaller of the toolbar's top and the inset line. Example: 300
        // and 120 give 120.
        val touchableRegionTop = when {
            keyboardView?.isShowingMoreKeysPanelOrEmojiPalettes() == true -> 0
            overlay != null -> 0
            fullScreenView != null -> 0
            viewOverKeyboardAndToolbar != null -> viewOverKeyboardAndToolbar!!.top
            else -> minOf(toolbarView.top, suggestionViewHeight)
        }
        outInsets.touchableInsets = InputMethodService.Insets.TOUCHABLE_INSETS_REGION
        // The region spans the full width and reaches EXTENDED_TOUCHABLE_REGION_HEIGHT past the
        // view's height. Example: height 900 and top 120 give a region from 120 to 1000.
        outInsets.touchableRegion.set(
            0, touchableRegionTop,
            inputView.width, intsets + EXTENDED_TOUCHABLE_REGION_HEIGHT
        )
        outInsets.apply {
            contentTopInsets = suggestionViewHeight
            visibleTopInsets = suggestionViewHeight
        }
        // insetsUpdater, created in setupInputView, receives the final insets on both paths
        // through this method.
        insetsUpdater.setInsets(outInsets)
    }

    override fun onConfigurationChanged(conf: Configuration) {
        (getDependenciesContainer().themeRepository() as ThemeRepositoryImpl).themeProvider().cache.invalidate()
        (editor as MochaEditor).refreshText()

        imeScope.launch {
            updateClipboardToolbar((editor as MochaEditor).getFullText())
        }

        // The broadcast carries only the night-mode bits of uiMode, the same value onCreate sends
        // at start.
        val intent = Intent("com.qualeren.sdk.search.UI_MODE_NIGHT")
        intent.putExtra("STATE", conf.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        this.sendBroadcast(intent)
        super.onConfigurationChanged(conf)
    }

    override fun onCreate() {
        // Set before super.onCreate, so the base class starts with this theme.
        setTheme(R.style.MochaBaseImeTheme)
        super.onCreate()
        ImeHolder.ime = this

        // Must come before any call to getKeyboardAnalytics, which casts imeComponent.
        imeComponent = ImeComponentImpl(DependencyGraph.component.componentRoot, this)

        vibesKeyboardComponent = VibesKeyboardComponentFactory.create(this)

        ServiceLocator.serviceProvider = ImeServiceProvider(SdkDependencies.privateInstance, this)

        // Uses vibesKeyboardComponent, so it has to follow the line that creates it.
        mochaEmojiProcessor = MochaEmojiProcessor(
            this.editor,
            vibesKeyboardComponent.mochaGifInputTypeValidator.get(),
            vibesKeyboardComponent.mochaStickerConnectivityManager.get(),
            InputLogicFieldGetter(mInputLogic),
            getKeyboardAnalytics(),
        )
        (lifecycleOwner as KeyboardLifecycleOwnerImpl).addLifecycleListener(getKeyboardAnalytics())
        // Unregistering first means a repeated onCreate never registers the callback twice.
        // ConnectivityManager throws for a callback it does not know, and that throw is swallowed.
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            cm.unregisterNetworkCallback(networkCallback)
        } catch (t: Throwable) {
            // the callback may not be registered yet
        }
        with(getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
            // From API 24 the callback follows the default network. On earlier versions it follows
            // any network with internet capability.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                registerDefaultNetworkCallback(networkCallback)
            else {
                registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(),
                    networkCallback
                )
            }
        }
        // Sync UI state with Night mode at start
        val intent = Intent("com.qualeren.sdk.search.UI_MODE_NIGHT")
        val config = resources.configuration
        intent.putExtra("STATE", config.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        this.sendBroadcast(intent)
        // Launched, so it runs after onCreate returns. updateClipboardToolbar still returns early
        // until setupInputView has created toolbarView.
        imeScope.launch {
            updateClipboardToolbar((editor as MochaEditor).getFullText())
        }

        // Iterates over a copy of the lazily built plugin set.
        plugins.toSet().forEach { plugin -> (lifecycleOwner as KeyboardLifecycleOwnerImpl).addLifecycleListener(plugin) }
        // Saved state is restored, with no bundle, before ON_CREATE reaches the view lifecycle,
        // which is the order the savedstate library expects.
        viewLifecycleOwner.savedStateController.performRestore(null)
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        (editor as MochaEditor).pendingCallbacks.add(clipboardCallback)
    }

    override fun onCreateInputView(): View {
        (getDependenciesContainer().themeRepository() as ThemeRepositoryImpl).themeProvider().cache.invalidate()
        // The theme cache is cleared above so that super inflates with the current theme. The view
        // is wired here, so the later setInputView call with the same view skips a second setup.
        val view = super.onCreateInputView()!!
        setupInputView(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope drops pending toolbar, suggestion and theme jobs before the
        // callback and listeners are torn down.
        imeScope.coroutineContext.cancel()
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            cm.unregisterNetworkCallback(networkCallback)
        } catch (t: Throwable) {
            // the callback may not be registered
        }
        // Listeners are told over a copy, so a listener may remove itself while being notified.
        lifecycleEventListeners.toSet().forEach { listener ->
            listener.onDestroy()
        }
        plugins.toSet().forEach { plugin -> (lifecycleOwner as KeyboardLifecycleOwnerImpl).removeLifecycleListener(plugin) }

        // Cleared so ImeHolder no longer hands out the destroyed service.
        ImeHolder.ime = null
        // ON_DESTROY comes first; clearing the store then clears any ViewModels held for the
        // keyboard views.
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewLifecycleOwner.viewModelStore.clear()
        (editor as MochaEditor).pendingCallbacks.remove(clipboardCallback)
    }

    /**
     * Read from DependencyGraph, so unlike the analytics getters it does not need imeComponent.
     */
    fun getDependenciesContainer(): DependenciesContainer = DependencyGraph.component

    /**
     * A clipboard change enables the clipboard thumbnail and marks the typed text as not matching.
     * It stays that way until a non-empty key sequence arrives in onKeyPressed. A new clip drops the
     * SDK's offer; the offer's own change keeps it, so that its chip shows.
     */
    fun onClipboardChanged(text: String) {
        if (text != MochaSdk.Clipboard().observable.value.text) MochaSdk.Clipboard().clear()
        showToolbarClipboard = true
        (editor as MochaEditor).textTypeEnabled = false
        // With textTypeEnabled now false, updateClipboardToolbar can choose the local clipboard
        // chip when the SDK offers nothing.
        updateClipboardToolbar((editor as MochaEditor).getFullText())
    }

    /**
     * setupToolbarState registers this as a text-type callback only when no toolbar state is
     * forced. An empty sequence leaves both flags unchanged.
     */
    fun onKeyPressed(sequence: CharSequence) {
        if (sequence.isNotEmpty()) {
            (editor as MochaEditor).textTypeEnabled = true
            showToolbarClipboard = false
        }
    }

    fun onThemeUpdated() {
        (getDependenciesContainer().themeRepository() as ThemeRepositoryImpl).themeProvider().cache.invalidate()
        // Skipped while no keyboard view exists. Key caches are cleared before the invalidate and
        // layout request, so the next draw rebuilds the keys with the new theme.
        keyboardView?.let { keyboardView ->
            KeyboardIconsSet.clearCache()
            keyboardView.keyDrawParams.reset()
            keyboardView.keyDrawCache.clear()
            keyboardView.invalidateAllKeys = true
            keyboardView.invalidate()
            keyboardView.requestLayout()
            // The background is rebuilt from the measured size, which stays the last layout's size
            // until the requested layout runs.
            keyboardView.background = keyboardView.backgroundProvider.getBackground(
                keyboardView.resources,
                keyboardView.measuredWidth,
                keyboardView.measuredHeight
            )
            val gesturePreview = keyboardView.gestureFloatingTextDrawingPreview
            gesturePreview.previewTextParams = gesturePreview.styleProvider.previewTextParams()
        }
        // toolbarView is lateinit, so this line needs setupInputView to have run first.
        toolbarView.refreshLayout()
        imeScope.launch {
            updateClipboardToolbar((editor as MochaEditor).getFullText())
        }
    }

    fun showOverlayView(overlay: View) {
        // remove the overlay that is currently shown
        val handlerIme = (viewsHandler as MochaViewsHandler).ime
        handlerIme.overlay?.let { currentOverlay ->
            (currentOverlay.parent as? ViewGroup)?.removeView(currentOverlay)
            handlerIme.overlay = null
        }
        // Without an inputView the old overlay is still removed, but the new one is not added and
        // this.overlay stays null.
        inputView?.let { inputView ->
            val constraintSet = ConstraintSet()
            // Index 0 places the overlay first among the children, so later children draw over it.
            inputView.addView(
                overlay,
                0,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            )
            // The set is cloned after addView so that it includes the overlay. ConstraintSet links
            // views by id, so the overlay's bottom is tied to the toolbar's top through their ids.
            constraintSet.clone(inputView)
            constraintSet.connect(overlay.id, ConstraintSet.BOTTOM, toolbarView.id, ConstraintSet.TOP)
            constraintSet.applyTo(inputView)
            this.overlay = overlay
        }
    }

    /**
     * Walks the whole tree depth first. Existing ids are kept, and View.generateViewId supplies
     * new ones that avoid ids from resources.
     */
    fun assignIdIfNeeded(view: View) {
        if (view.id == View.NO_ID) {
            view.id = View.generateViewId()
        }

        if (view is ViewGroup) {
            for (child in view.children)
                assignIdIfNeeded(child)
        }
    }

    /**
     * Does nothing until setupInputView has assigned toolbarView. Both text listeners are
     * removed first, so a repeat call does not register them twice.
     */
    fun setupToolbarState() {
        if (!::toolbarView.isInitialized) return
        (editor as MochaEditor).removeTextTypeCallback(::updateClipboardToolbar)
        (editor as MochaEditor).removeTextTypeCallback(::onKeyPressed)
        // Reset first, so a field that no longer needs the menu gets the default state back.
        forcedToolbarState = DefaultToolbarState
        val currentInputEditorInfo = (editor as MochaEditor).ime.currentInputEditorInfo
        // Example: a number field with the decimal flag masks to TYPE_CLASS_NUMBER and forces the
        // menu. With no EditorInfo the class is 0, which forces nothing by itself.
        val inputClass =
            if (currentInputEditorInfo != null) currentInputEditorInfo.inputType and InputType.TYPE_MASK_CLASS else 0
        val inputAttributes = Settings.instance.current.inputAttributes
        if (inputAttributes.isPasswordField || !inputAttributes.shouldShowSuggestions
            || inputClass == InputType.TYPE_CLASS_NUMBER || inputClass == InputType.TYPE_CLASS_PHONE
            || currentInputConnection is ExternalInputConnection
        ) {
            forcedToolbarState = MenuToolbarState
        }
        // Only the default state follows typed text. A forced state is set once and stays until
        // the next call.
        if (forcedToolbarState == DefaultToolbarState) {
            updateClipboardToolbar((editor as MochaEditor).getFullText())
            (editor as MochaEditor).addTextTypeCallback(::updateClipboardToolbar)
            (editor as MochaEditor).addTextTypeCallback(::onKeyPressed)
        } else {
            toolbarView.setState(forcedToolbarState)
        }
    }

    fun updateClipboardToolbar(currentInput: CharSequence) {
        // A forced state, or a view shown over the toolbar, keeps the toolbar's state as it is.
        if (forcedToolbarState != DefaultToolbarState || viewOverToolbar != null) return
        // toolbarView is set up in setupInputView()
        if (!::toolbarView.isInitialized) return
        val clipboardText = (editor as MochaEditor).getClipboardText()
        val clipboard = MochaSdk.Clipboard().observable.value

        // The first match wins: an SDK clipboard offer beats the local clip, which beats
        // suggestions. Example: with no offer, a fresh copy of "hi" sets showToolbarClipboard and
        // clears textTypeEnabled, so the text chip shows. Typing then sets textTypeEnabled, which
        // gives suggestions while there is text and mShowAll_target_noInteraction is set.
        toolbarView.setState(
            when {
                !clipboard.text.isBlank() -> ClipboardToolbarState(
                    clipboard.description,
                    clipboard.text
                ) // show image or text thumbnail from clipboard
                showToolbarClipboard && !clipboardText.isNullOrEmpty() && !(editor as MochaEditor).textTypeEnabled -> ClipboardToolbarState(
                    null,
                    clipboardText
                ) // show text thumbnail from clipboard
                currentInput.isNotEmpty() && (editor as MochaEditor).textTypeEnabled && settingsValues.mShowAll_target_noInteraction -> SuggestionsToolbarState // show all for suggestions
                else -> MenuToolbarState //show hamburger
            }
        )
    }

    override fun onEvent(event: Event) {
        val pressedCode = event.keyCode
        val mainCodePoint = event.codePoint
        // Here the callbacks get the event's code point as their second argument. A true result
        // swallows the event.
        if (notifyKeyPressed(pressedCode, mainCodePoint)) return
        val editorInfo = currentInputEditorInfo
        // With no EditorInfo the action id is 0.
        val imeActionId = if (editorInfo != null) InputTypeUtils.getImeActionId(editorInfo) else 0

        // -11 opens the search screen
        if (pressedCode == -11) {
            (navigator as MochaNavigator).push(vibesKeyboardComponent.searchScreen.get())
            return
        }
        // -14 calls clear on the navigator and ends the event.
        if (pressedCode == -14) {
            (navigator as MochaNavigator).clear()
            return
        }
        // The settings key opens the keyboard's settings screen over the keys.
        if (pressedCode == Constants.CODE_SETTINGS) {
            settingsButton.performAction()
            return
        }
        // IME_ACTION_UNSPECIFIED is 0 and IME_ACTION_NONE is 1, so only fields with a real action
        // such as GO, SEARCH or SEND send the full text to the SDK's submit emitter. The event
        // still reaches super afterwards.
        if (mainCodePoint == '\n'.code && imeActionId > 1) {
            MochaSdk.Search().onSubmitPressedEmitter.emit("${(editor as MochaEditor).getFullText()}")
            toolbarView.setState(MenuToolbarState)
        }
        super.onEvent(event)
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        super.onFinishInputView(finishingInput)
        // Pauses the view lifecycle and clears isStarted, so the next onStartInputView runs the
        // full start branch. The disposal is launched, so it happens after this method returns.
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        isStarted = false
        imeScope.launch {
            textChangedDisposable?.dispose()
        }
        clipboardOverrideJob?.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Hardware keys go to the callbacks first, with a repeat count of 0. super sees only the
        // keys no callback claimed.
        return notifyKeyPressed(keyCode, 0) || super.onKeyDown(keyCode, event)
    }

    /**
     * Callbacks run in insertion order. The first one to return true stops the rest and marks the
     * key as handled.
     * They run over a copy, as a callback may remove itself (a key press ends a speech session).
     */
    fun notifyKeyPressed(keyCode: Int, repeatCount: Int): Boolean {
        for (callback in keyPressedCallbacks.toList()) {
            if (callback(keyCode, repeatCount)) return true
        }

        return false
    }

    override fun onKeyboardThemeChanged() {
        // Posted to the main scope, so the theme is reapplied after the current main-thread work.
        imeScope.launch {
            onThemeUpdated()
        }
    }

    override fun onPressKey(primaryCode: Int, repeatCount: Int, isSinglePointer: Boolean) {
        val analytics = getKeyboardAnalytics() as KeyboardAnalyticsImpl
        AnalyticsLog.logger.debug("onKeyPressed")
        // The code is recorded before super handles the press.
        analytics.lastPressedKeyCode = primaryCode
        super.onPressKey(primaryCode, repeatCount, isSinglePointer)
    }

    override fun onReleaseKey(primaryCode: Int, withSliding: Boolean) {
        val analytics = getKeyboardAnalytics() as KeyboardAnalyticsImpl
        val logger = AnalyticsLog.logger
        logger.debug("onKeyReleased")
        analytics.lastReleasedKeyCode = primaryCode
        val sessionTracker = analytics.sessionTracker
        // 10 is the value of '\n'.code that onEvent checks. GO counts as a send without a session
        // event, and SEARCH and SEND are also tracked. DONE counts as a send only when the field
        // is empty. Other actions are logged and otherwise ignored.
        if (primaryCode == 10) {
            val analyticsEditor = analytics.editor as MochaEditor
            val imeActionId = InputTypeUtils.getImeActionId(analyticsEditor.ime.currentInputEditorInfo)
            when (imeActionId) {
                EditorInfo.IME_ACTION_GO -> analytics.incrementCounter("send_count")
                EditorInfo.IME_ACTION_SEARCH -> {
                    sessionTracker.track(TrackedEvent.KEYBOARD_SEARCH)
                    analytics.incrementCounter("search_count")
                }
                EditorInfo.IME_ACTION_SEND -> {
                    sessionTracker.track(TrackedEvent.KEYBOARD_SEND)
                    analytics.incrementCounter("send_count")
                }
                EditorInfo.IME_ACTION_DONE -> if (analyticsEditor.getFullText().isEmpty()) {
                    analytics.incrementCounter("send_count")
                }
                else -> logger.warning("imeActionId `${EditorInfoCompatUtils.imeActionName(imeActionId)}` ignored")
            }
        } else if (primaryCode == -5) {
            analytics.incrementCounter("backspace_count")
        } else if (primaryCode == -3 || primaryCode == -14) {
            // A release of -3 or -14 on the symbols or emoji screen sends an "abc" screen event
            // for that screen. On any other screen nothing is sent.
            val screen = analytics.currentScreen
            if (screen == AnalyticsScreen.KEYBOARD_SYMBOLS || screen == AnalyticsScreen.KEYBOARD_EMOJI) {
                val screenEvent = ScreenEvent.create("abc", screen)
                (analytics.eventSender as AnalyticsEventSender).send(screenEvent, false)
            }
        } else if (primaryCode >= 32) {
            // Any code of 32 or more starts a session stamped with the current time if none
            // exists. It then counts one key in the session and one typed character.
            if (sessionTracker.session == null) {
                sessionTracker.session = TypingSession(System.currentTimeMillis())
            }
            sessionTracker.session?.let { it.keyCount++ }
            analytics.typedCharacterCount++
        }
        // super runs after the analytics, for every code.
        super.onReleaseKey(primaryCode, withSliding)
    }

    override fun onReplaceInputConnection() {
        super.onReplaceInputConnection()
        // The new connection may be an ExternalInputConnection, which forces the menu, so the
        // toolbar state is worked out again.
        setupToolbarState()
    }

    override fun onStartBatchInput() {
        // A gesture start switches to suggestions at once unless a state is forced. toolbarView
        // must already be set up by then.
        if (forcedToolbarState == DefaultToolbarState) {
            toolbarView.setState(SuggestionsToolbarState)
        }
        super.onStartBatchInput()
    }

    override fun onStartInputView(editorInfo: EditorInfo, restarting: Boolean) {
        super.onStartInputView(editorInfo, restarting)
        // Resumes the view lifecycle on every start, including restarts.
        viewLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // On the first start after a finish, this sets up the toolbar, follows the SDK clipboard
        // and may show the language tooltip.
        if (!isStarted) {
            isStarted = true
            imeScope.launch {
                setupToolbarState()
            }
            clipboardOverrideJob?.cancel()
            // Its parent is a fresh SupervisorJob rather than imeScope's job, so the job is
            // stopped through clipboardOverrideJob. catch ends the flow quietly on an upstream
            // error.
            clipboardOverrideJob = MochaSdk.Clipboard().observable
                .onEach { clipboard -> onClipboardChanged(clipboard.text) }
                .catch { }
                .launchIn(imeScope + SupervisorJob())
            keyboardView?.let { keyboardView ->
                val component = imeComponent as ImeComponentImpl
                val languageSwitchTooltip = LanguageSwitchTooltip(
                    component.mainComponent.application,
                    component.imeLanguagesProvider
                )
                val showOverlay = viewsHandler::showOverlayView
                val removeOverlay = viewsHandler::removeOverlayView
                LanguageLog.logger.info("onKeyboardStart")
                // Example: two active subtypes and a tooltip never shown before give a tooltip.
                // One active subtype gives none.
                val activeLanguages = languageSwitchTooltip.subtypesProvider().count { it.isActive }
                LanguageLog.logger.debug("active languages = $activeLanguages")
                if (activeLanguages > 1 && !languageSwitchTooltip.wasShown) {
                    // Posted to the keyboard view, so the tooltip is shown after the view's
                    // pending work.
                    keyboardView.post {
                        languageSwitchTooltip.show(keyboardView, showOverlay, removeOverlay)
                    }
                }
            }
        } else if (restarting) {
            // A restart of the same field, judged by id, options, action, input type and package,
            // only pushes the text again. Any difference runs the full toolbar setup.
            val currentEditorInfo = currentEditorInfo
            if (currentEditorInfo != null && editorInfo.fieldId == currentEditorInfo.fieldId
                && editorInfo.imeOptions == currentEditorInfo.imeOptions
                && editorInfo.actionId == currentEditorInfo.actionId
                && editorInfo.inputType == currentEditorInfo.inputType
                && editorInfo.packageName == currentEditorInfo.packageName
            ) {
                // same field restarted: only the text has to be refreshed
                textUpdatedSubject.onNext((editor as MochaEditor).getFullText())
            } else {
                imeScope.launch {
                    setupToolbarState()
                }
            }
        } else {
            imeScope.launch {
                setupToolbarState()
            }
        }
        // Saved last, so the restart check always compares against the previous field.
        this.currentEditorInfo = editorInfo
    }

    override fun onUpdateSelection(
        oldSelStart: Int,
        oldSelEnd: Int,
        newSelStart: Int,
        newSelEnd: Int,
        candidatesStart: Int,
        candidatesEnd: Int
    ) {
        // The new text is pushed after super has handled the selection.
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd)
        textUpdatedSubject.onNext((editor as MochaEditor).getFullText())
    }

    override fun setInputView(view: View) {
        super.setInputView(view)
        // onCreateInputView has already set up its own view, so only a different view gets wired
        // here.
        if (view == inputView) return
        setupInputView(view)
    }

    private fun setupInputView(view: View) {
        if (Build.VERSION.SDK_INT >= 29) {
            SdkPatcher.setWindowInsetsAnimationCallback(view)
        }
        // The root must be a ConstraintLayout, because showOverlayView adds constraints to it.
        inputView = view as ConstraintLayout
        // The owners on the decor view let views in the keyboard window look up
        // viewLifecycleOwner.
        val decorView = window?.window?.decorView
        if (decorView != null) {
            decorView.setViewTreeLifecycleOwner(viewLifecycleOwner)
            decorView.setViewTreeViewModelStoreOwner(viewLifecycleOwner)
            decorView.setViewTreeSavedStateRegistryOwner(viewLifecycleOwner)
        }

        val mainKeyboardView: MainKeyboardView = view.findViewById<MainKeyboardView>(R.id.keyboard_view)!!
        keyboardView = mainKeyboardView
        mainKeyboardView.setKeyboardAnalytics(getKeyboardAnalytics())
        // A network change refreshes the toolbar, launched on the main scope.
        keyboardView?.onNetworkChanged = {
            imeScope.launch {
                updateClipboardToolbar((editor as MochaEditor).getFullText())
            }
        }
        keyboardClickConsumer = view.findViewById(R.id.keyboardClickConsumer)
        // Read before toolbarView is reassigned, so a repeat setup keeps the old toolbar's state.
        // The first setup gives null.
        restoredToolbarState = if (::toolbarView.isInitialized) toolbarView.getState() else null
        toolbarView = view.findViewById(R.id.toolbar)
        // If the tooltip container fails to inflate, the suggestion strip container is hidden
        // instead of shown.
        try {
            val inflater = themedLayoutInflater(this)
            val toolbarTextTooltipContainer =
                inflater.inflate(R.layout.mocha_jalbedor_text_tooltip_toolbar, toolbarView, false)
            toolbarView.addView(toolbarTextTooltipContainer)
            attachToolbarTextTooltipContainerLifecycle(toolbarTextTooltipContainer)
            toolbarView.suggestionsView.stripContainer.visibility = View.VISIBLE
        } catch (inflateException: InflateException) {
            toolbarView.suggestionsView.stripContainer.visibility = View.GONE
        }

        // The toolbar gets the navigator, the navigator's top screen and a navigation listener, so
        // it follows screen changes.
        toolbarView.apply {
            expandButton = (imeComponent as ImeComponentImpl).expandButtonFeatureProvider.get() as ExpandedButtonItem
            expandedButtonScreenState = (imeComponent as ImeComponentImpl).expandedButtonViewModelProvider.get() as ExpandedButtonScreenState
            val mochaNavigator = this@MochaIME.navigator
            navigator = mochaNavigator
            lifecycleOwner = this@MochaIME.lifecycleOwner
            currentScreen = (mochaNavigator as MochaNavigator).peekScreen()
            mochaNavigator.listeners.add(navigationListener)

            // The suggestion strip's switcher (ToolbarClickListener's last case) resets the
            // toolbar to its buttons. The expand button opens the "More" grid (or goes
            // back from it).
            onSwitcherButtonPressed = ToolbarAction(this, this@MochaIME, 0)
            onKeyboardButtonClick = {
                toolbarKeyboardButtonClickListeners.forEach { listener -> listener() }
            }
            onExpandPressed = ToolbarAction(this, this@MochaIME, 1)
            onClipboardClicked = {
                showToolbarClipboard = false
                // The chip's text is pasted at the cursor, and the toolbar leaves the clipboard state;
                // a pasted SDK offer is used up.
                (getState() as? ClipboardToolbarState)?.let { (editor as MochaEditor).commitText(it.text) }
                MochaSdk.Clipboard().clear()
                updateClipboardToolbar((editor as MochaEditor).getFullText())
            }
        }

        // onComputeInsets uses this updater, so it is assigned here together with inputView.
        insetsUpdater = ViewOutlineProviderCompatUtils.setInsetsOutlineProvider(view)
        // The strip shows the words the input logic finds, and a tap on one comes back here.
        toolbarView.suggestionsView.setListener(this, view)
        // Suggestions from the input logic are shown together with whether they will autocorrect.
        suggestionStrip = SuggestedWordsCallback { words ->
            toolbarView.suggestionsView.showSuggestions(words, words.willAutoCorrect)
        }
    }

    /** A word picked in the suggestion strip (null for an empty slot) replaces the typed word. */
    override fun pickSuggestionManually(word: SuggestedWordInfo?) {
        if (word != null) super.pickSuggestionManually(word)
    }

    /** Each time the keyboard window shows, the toolbar loads its buttons and the listeners start. */
    override fun onWindowShown() {
        super.onWindowShown()
        mHandler.post(ImeTask(this, 0))
    }

    /** The toolbar and the listeners learn that the keyboard window was hidden. */
    override fun onWindowHidden() {
        super.onWindowHidden()
        imeScope.launch { toolbarStopCoroutine() }
    }

    companion object {
        /** Loads the toolbar's buttons and starts the listeners (ImeTask 0, posted when the window shows). */
        @JvmStatic
        fun launchKeyboardStart(ime: MochaIME) {
            // Launched on the IME's scope, so it does nothing once onDestroy has cancelled that
            // scope.
            ime.imeScope.launch { ime.toolbarStartCoroutine() }
        }

        /**
         * Pixels added below the input view's height to the touchable region in onComputeInsets.
         */
        private const val EXTENDED_TOUCHABLE_REGION_HEIGHT = 100
    }
}
