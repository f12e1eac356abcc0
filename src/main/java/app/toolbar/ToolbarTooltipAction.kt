package app.toolbar

import android.view.View
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTarget
import app.chat.screen.ChatPresenter
import app.di2.DaggerAppComponent
import core.hasInternetCapability as isAvailable
import app.ime.bridge.KeyboardNavigator
import app.ime.bridge.LifecycleOwnerImpl
import app.keyboard.session.AnalyticsEventSink
import app.wiring.EventGraph
import app.overlay.LifecycleBridge
import app.analytics2.AnalyticsScreen
import app.ime.bridge.LifecycleListener
import app.theme.ThemeResources
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import com.jalbedor.tappatext.tooltips.JalbedorTextTooltipToolbarView

internal fun interface ToolbarTooltipAction : () -> Any? {
    companion object {
        fun tintColor(toolbar: ToolbarView) = ToolbarTooltipAction { toolbar.themeProvider.current().tintColor() }
        fun openJalbedorText(toolbar: ToolbarView) = ToolbarTooltipAction {
            val component = LifecycleBridge.graph!!.clock as DaggerAppComponent
            val analytics = component.analytics()!!
            val ctx = component.context!!
            ctx.getSharedPreferences("jalbedor_text", 0)
            val ctx2 = component.context!!
            // The event carries "error" when isAvailable reports false, and null otherwise.
            val event = AnalyticsEvent.buildButtonTappedEvent("icon", AnalyticsScreen.JALBEDOR_TEXT_TOOLTIPS,
                if (!isAvailable(ctx2)) "error" else null)
            (analytics as AnalyticsEventSink).track(event, false)
            val n = toolbar.navigator
            // The event is always tracked, but the tooltip only appears outside the chat screen.
            if ((n as KeyboardNavigator).currentScreen() !is ChatPresenter) {
                // Slides the toolbar content off to the right by one full screen width.
                toolbar.container.animate().translationX(toolbar.resources.displayMetrics.widthPixels.toFloat())
                val tooltip = toolbar.findViewById<JalbedorTextTooltipToolbarView>(R.id.jalbedor_text_tooltip_toolbar)!!
                tooltip.visibility = View.VISIBLE
                val lo = toolbar.lifecycleOwner
                (lo as LifecycleOwnerImpl).attach(tooltip)
                // On close the container slides back; setListener(null) drops any listener left
                // over from earlier animations.
                tooltip.onClose = {
                    toolbar.container.animate().translationX(0f).setListener(null)
                }
                tooltip.shownEvents.post(Unit)
                tooltip.animate().translationX(0f)
                // The tooltip hides itself after 5 seconds unless it has been closed before then.
                tooltip.postDelayed(tooltip.hideRunnable, 5000L)
            }
            Unit
        }
    }
}

/** The screen on top of the keyboard (null: the keys). */
private fun KeyboardNavigator.currentScreen() = peekScreen()

/** Keeps a view told of the keyboard's lifecycle (the same as addLifecycleListener). */
private fun LifecycleOwnerImpl.attach(listener: LifecycleListener) = addLifecycleListener(listener)

/** The toolbar theme's current theme and its toolbar item colour, as the tint reads them. */
private fun ButtonIconDrawableFactory.current(): ThemeResources = getTheme()
private fun ThemeResources.tintColor(): Int = getToolbarItemsColor()

/** Runs when the tooltip hides: the tooltip's own `state` callback. */
private var JalbedorTextTooltipToolbarView.onClose: () -> Unit
    get() = state
    set(value) { state = value }

/** The tooltip's show events (its view model's), told once it opens. */
private val JalbedorTextTooltipToolbarView.shownEvents get() = viewModel.showEvents
@Suppress("UNCHECKED_CAST")
private fun androidx.lifecycle.MutableLiveData<*>.post(value: Any?) = (this as androidx.lifecycle.MutableLiveData<Any?>).postValue(value)

/** The tooltip's hide, posted to close it after a while. */
private val JalbedorTextTooltipToolbarView.hideRunnable get() = hideAction
