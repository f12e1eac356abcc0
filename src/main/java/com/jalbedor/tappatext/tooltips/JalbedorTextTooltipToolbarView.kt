/*
 * Shows a themed tooltip toolbar inside the keyboard: it slides in from the left each time it
 * becomes visible and drops its event subscriptions each time it is hidden. On the first show it
 * builds a TooltipViewModel from the shared LifecycleBridge graph, read through the private
 * extension properties at the end of the file, and later shows reuse that instance. While the
 * toolbar is visible, three fixed observers follow the view model's events: one replays the
 * slide-in, one switches between the buttons and a no-connection message or dismisses the toolbar
 * when a chat screen is on top, and one recolours the buttons from the theme. Keyboard stop runs
 * the dismiss runnable, and destroy unhooks the view model from its lifecycle and input callbacks.
 */
package com.jalbedor.tappatext.tooltips

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import analytics.TooltipAnalytics
import bridge.InputHandlerImpl
import app.ime.bridge.KeyboardNavigator
import app.ime.bridge.LifecycleListener
import app.ime.bridge.LifecycleOwnerImpl
import app.ime.bridge.ScreenNavigator
import app.chat.screen.ChatPresenter
import app.chat.screen.KeyboardColorProvider
import core.hasInternetCapability
import app.ui.binding2.TooltipToolbarBinding
import kotlinx.coroutines.Dispatchers
import app.overlay.LifecycleBridge
import storage.LocalStorage
import app.styles.ColorStyles
import app.toolbar.ButtonIconDrawableFactory
import tooltip.TooltipViewModel
import tooltip.TooltipToolbarClickListener
import app.toolbar.TooltipDismissRunnable
import app.theme.ThemeResources
import app.wiring.EventGraph
import app.chat.screen.SuggestionViewModel
import chat.TextAssistRepository
import app.di2.AppComponent
import app.di2.DaggerAppComponent
import javax.inject.Provider
import com.aitype.android.theme.twcolorsoundskeyboard.R

class JalbedorTextTooltipToolbarView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), LifecycleListener {

    // Slides the toolbar in from its off-screen start position
    private val toolbarObserver = Observer<Unit> { animate().translationX(0f) }
    /**
     * Runs on each showEvents emission and refreshes which children are visible for the current
     * connection and screen.
     */
    private val connectionObserver = Observer<Unit> { updateVisibility(this, context) }
    /**
     * Runs on each errorEvents emission and repaints the buttons with the theme's toolbar item
     * colour.
     */
    private val stateObserver = Observer<Unit> { updateColors(this) }
    /**
     * Inflation is deferred until first access and attaches the layout's views to this layout as
     * their parent.
     */
    private val binding : TooltipToolbarBinding by lazy { TooltipToolbarBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * Width is captured once at construction and serves as the off-screen offset, so a 1080 px
     * screen starts the toolbar at translationX -1080 before it animates to 0.
     */
    @JvmField val screenWidth : Float = resources.displayMetrics.widthPixels.toFloat()
    /**
     * Run on keyboard stop and when a chat screen is on top; it is also removed from the handler's
     * queue whenever the toolbar hides.
     */
    @JvmField val hideAction = TooltipDismissRunnable(this, 0)
    /**
     * Assigned on the first show from the graph's keyboard components; updateVisibility needs it
     * to be a ScreenNavigator.
     */
    lateinit var navigator: KeyboardNavigator
    /**
     * Built on the first show only, so the hide and destroy paths check isInitialized before
     * touching it.
     */
    lateinit var viewModel: TooltipViewModel
    /**
     * Called on every hide; until something replaces it, it is a no-op.
     */
    @JvmField var state : () -> Unit = {}


    /**
     * Android also calls this when an ancestor's visibility changes, so only changes to this view
     * itself are handled.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (changedView != this@JalbedorTextTooltipToolbarView) return

        // These are the same field instances on every call, so the later removeObserver calls
        // match exactly the observers registered here.
        val showToolbar = toolbarObserver
        val showConnectionStatus = connectionObserver
        val showErrorMessage = stateObserver

        when (visibility) {
            View.VISIBLE -> {
                // Built once per view; edit mode is skipped because the shared graph exists only
                // at runtime.
                if (!this::viewModel.isInitialized && !isInEditMode) {

                    // Dependencies come from the shared component set up by the keyboard
                    val services = LifecycleBridge.graph!!
                    // Keyboard-side parts: navigator, lifecycle owner, editor and views handler.
                    val bridge = services.syncClient
                    navigator = bridge.navigator
                    val appService = services.appComponent

                    viewModel =
                        TooltipViewModel(
                            ButtonIconDrawableFactory(
                                appService.context,
                                appService.provideThemeProvider(),
                                ColorStyles(appService.provideThemeProvider())
                            ),
                            TooltipAnalytics(
                                appService.provideKeyboardAnalytics(),
                                LocalStorage(appService.context),
                                appService.context
                            ),
                            KeyboardColorProvider(
                                appService.context,
                                appService.provideThemeProvider(),
                                ColorStyles(appService.provideThemeProvider())
                            ),
                            bridge.lifecycleOwner,
                            bridge.editor,
                            bridge.viewsHandler,
                            bridge.navigator,
                            appService.provideResourceProvider(),
                            services.resourceRegistry.get(),
                            services.feedProvider.get(),
                            appService.context,
                            Dispatchers.Main,
                            LocalStorage(appService.context)
                        )
                }

                // Moves the toolbar one screen width to the left so that the slide-in below has a
                // start point.
                translationX = -screenWidth
                // The drawable is required, and a missing resource throws here.
                val background = viewModel.api.let {
                    val color = it.getTheme().getToolbarBackgroundColor()
                    val background = ContextCompat
                        .getDrawable(
                            it.context,
                            R.drawable.mocha_jalbedor_text_tooltip_toolbar_background
                        )!!
                    // A transparent theme colour leaves the drawable's own colours untouched
                    // rather than tinting it invisible.
                    if (color != Color.TRANSPARENT) {
                        background.setTint(color)
                    }

                    return@let background
                }

                setBackground(background)

                // Plays the slide-in immediately instead of waiting for the first event.
                showToolbar.onChanged(Unit)
                // The buttons take the theme's toolbar colour, as the background above does, on each show.
                showErrorMessage.onChanged(Unit)

                // observeForever is not tied to a lifecycle, so each registration here is matched
                // by a removal in the hide branch.
                viewModel.hideEvents.observeForever(showToolbar)
                viewModel.showEvents.observeForever(showConnectionStatus)
                viewModel.errorEvents.observeForever(showErrorMessage)

                // Each listener receives this view and an index from 0 to 6 in the order the seven
                // controls appear; the listeners are set again on every show.
                binding.translateIcon.setOnClickListener(TooltipToolbarClickListener(this, 0))
                binding.translateText.setOnClickListener(TooltipToolbarClickListener(this, 1))
                binding.spellcheckIcon.setOnClickListener(TooltipToolbarClickListener(this, 2))
                binding.spellcheckText.setOnClickListener(TooltipToolbarClickListener(this, 3))
                binding.rephraseIcon.setOnClickListener(TooltipToolbarClickListener(this, 4))
                binding.rephraseText.setOnClickListener(TooltipToolbarClickListener(this, 5))
                binding.closeButton.setOnClickListener(TooltipToolbarClickListener(this, 6))
            }

            // Invisible and gone are treated alike: both end the session.
            View.GONE, View.INVISIBLE -> {
                // Drops any pending dismiss, so it cannot fire after the toolbar is already
                // hidden.
                handler.removeCallbacks(hideAction)

                // The toolbar can be hidden before it was ever shown, when no view model exists
                // yet.
                if (this::viewModel.isInitialized) {
                    viewModel.hideEvents.removeObserver(showToolbar)
                    viewModel.showEvents.removeObserver(showConnectionStatus)
                    viewModel.errorEvents.removeObserver(showErrorMessage)
                }
                // Whatever the tooltip had moved aside (the toolbar's buttons) comes back.
                state()
            }
        }
    }

    /**
     * Leaving the keyboard dismisses the toolbar right away instead of waiting for a scheduled
     * run.
     */
    override fun onStop() {
        hideAction.run()
    }

    companion object {
        /**
         * The buttons show only when there is internet, and otherwise the no-connection pair
         * shows; all children are set first and the three named views are then overridden, so the
         * close button stays visible in both cases.
         */
        private fun updateVisibility(view: JalbedorTextTooltipToolbarView, context: Context) {
            val hasInternet = hasInternetCapability(context)
            val showConnection = !hasInternet

            // A chat screen on top of the navigator's stack dismisses the toolbar instead of
            // changing any visibilities.
            if ((view.navigator as ScreenNavigator).peekScreen() is ChatPresenter) {
                view.hideAction.run()
            } else {
                view.children.forEach { it.isVisible = hasInternet }
                view.binding.noConnectionIcon.isVisible = showConnection
                view.binding.noConnectionMessage.isVisible = showConnection
                view.binding.closeButton.isVisible = true
            }
        }

        /** The observers' entry points (tooltip.TooltipRenderObserver, tooltip.TooltipPromptObserver). */
        @JvmStatic
        fun updateVisibility(view: JalbedorTextTooltipToolbarView, context: Context, unit: Unit) = updateVisibility(view, context)

        /**
         * Takes the Unit an Observer delivers and delegates to the private overload.
         */
        @JvmStatic
        fun updateColors(view: JalbedorTextTooltipToolbarView, unit: Unit) = updateColors(view)

        /**
         * Needs viewModel to be set already, since reading the lateinit property before the first
         * show throws. It colours four icons through a colour filter and three labels through the
         * text colour, reading the theme colour afresh for each view.
         */
        private fun updateColors(view: JalbedorTextTooltipToolbarView) {

            view.binding.translateIcon.setColorFilter(view.viewModel.api.getTheme().getColor())
            view.binding.translateText.setTextColor(view.viewModel.api.getTheme().getColor())
            view.binding.spellcheckIcon.setColorFilter(view.viewModel.api.getTheme().getColor())
            view.binding.spellcheckText.setTextColor(view.viewModel.api.getTheme().getColor())
            view.binding.rephraseIcon.setColorFilter(view.viewModel.api.getTheme().getColor())
            view.binding.rephraseText.setTextColor(view.viewModel.api.getTheme().getColor())
            view.binding.closeButton.setColorFilter(view.viewModel.api.getTheme().getColor())
        }
    }

    /**
     * Starts hidden, so the setup in onVisibilityChanged runs only once the view is made visible.
     */
    init {
        isVisible = false
    }

    /**
     * These lifecycle callbacks take no action here.
     */
    override fun onResume() {}

    override fun onPause() {}

    override fun onWindowHidden() {}

    override fun onKeyboardChanged() {}

    override fun onNetworkChanged() {}

    /**
     * Detaches the view model from the lifecycle owner and the input handler; the casts require
     * those concrete implementation types.
     */
    override fun onDestroy() {
        if (this::viewModel.isInitialized) {
            (viewModel.sessionProvider as LifecycleOwnerImpl).removeLifecycleListener(viewModel)
            (viewModel.events as InputHandlerImpl).removeTextTypeCallback(viewModel.observer)
        }
    }

    override fun onStart() {}
}

/** The tooltip's colour: the toolbar's item colour of the current theme. */
private fun ThemeResources.getColor(): Int = getToolbarItemsColor()

/** The chat feature's graph under the names the tooltip reads (keyboard parts, app component, providers). */
private val EventGraph.syncClient get() = keyboardComponents
/**
 * The app component is read from the graph's clock field.
 */
private val EventGraph.appComponent: AppComponent get() = clock
/**
 * The cast is unchecked because of type erasure, so a wrong element type surfaces only when get()
 * is used.
 */
@Suppress("UNCHECKED_CAST")
private val EventGraph.resourceRegistry get() = coordinator as Provider<SuggestionViewModel>
@Suppress("UNCHECKED_CAST")
private val EventGraph.feedProvider get() = feedBuilder as Provider<TextAssistRepository>
/**
 * Needs the component to be the generated DaggerAppComponent.
 */
private val AppComponent.context: Context get() = (this as DaggerAppComponent).context
private fun AppComponent.provideResourceProvider() = provideLinkOpener()
