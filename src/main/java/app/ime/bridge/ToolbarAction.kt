/*
 * Click handler for toolbar buttons that runs one branch, chosen by the type given at
 * construction. Type 0 puts the toolbar back into its button state and hides the toolbar
 * clipboard. Any other type acts on the expand button. Depending on its state, that branch logs a
 * tap and pushes a keyboard controller, runs a button's secondary action, or resets the toolbar
 * and clears the navigator.
 */
package app.ime.bridge

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.keyboard.session.AnalyticsEventSink as DefaultAnalyticsEventSink
import app.di2.ComponentHolder
import app.di2.ImeComponentImpl
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView

/**
 * Toolbar click handling; [type] 0 resets the toolbar to its buttons, any other value
 * handles the expand button.
 */
class ToolbarAction(
  private val toolbarView: ToolbarView,
  private val ime: MochaIME,
  private val type: Int
) : () -> Unit {

  override fun invoke() {
    action()
  }

  private fun action() {
    when (type) {
      0 -> {
        toolbarView.setState(ButtonsState.INSTANCE)
        ime.showToolbarClipboard = false
      }
      else -> {
        // When the expand button is collapsed, a "more" tap is tracked and a new keyboard
        // controller is pushed onto the navigator.
        if (!toolbarView.expandButton.expanded) {
          val eventSink = ComponentHolder.component.analyticsEventSink()
          val event = AnalyticsEvent.buildButtonTappedEvent("more", AnalyticsScreen.TOOLBAR)
          (eventSink as DefaultAnalyticsEventSink).track(event, false)
          (ime.navigator as KeyboardNavigator).push((ime.imeComponent as ImeComponentImpl).createKeyboardController())
        } else {
          // When a hidden button is active, the first visible button's secondary action runs; if
          // there is no such button or action, a "back" tap is tracked and a controller is pushed
          // instead.
          if (toolbarView.getHasActiveHiddenButton()) {
            val firstVisibleButton = ime.toolbarButtons.firstOrNull { it.visible }
            val listener = firstVisibleButton?.secondaryAction
            if (firstVisibleButton == null || listener == null) {
              val eventSink = ComponentHolder.component.analyticsEventSink()
              val event = AnalyticsEvent.buildButtonTappedEvent("back", AnalyticsScreen.TOOLBAR)
              (eventSink as DefaultAnalyticsEventSink).track(event, false)
              (ime.navigator as KeyboardNavigator).push((ime.imeComponent as ImeComponentImpl).createKeyboardController())
            } else {
              listener.invoke()
            }
            // Returning here skips the reset below, which sets the buttons state, clears the
            // navigator and then leaves the toolbar in NoneState.
            return
          }
          (ime.toolbar as ToolbarController).setToolbarState(ButtonsState.INSTANCE)
          (ime.navigator as KeyboardNavigator).clear()
          (ime.toolbar as ToolbarController).setToolbarState(NoneState.INSTANCE)
        }
      }
    }
  }
}
