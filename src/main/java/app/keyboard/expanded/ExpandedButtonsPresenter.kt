/*
 * Shows a grid of an expand button's nested buttons inside the keyboard and keeps that grid
 * refreshed. onAttach logs a screen-shown event and marks the button and screen state expanded. It
 * then inflates a RecyclerView into the shared recyclerView field, hands the view to the
 * container, adds a ButtonUpdateAction to each nested button and registers with the lifecycle
 * owner; onDetach undoes these steps. Those actions call refreshAdapter, which redraws the grid
 * only while the field is set. onWindowHidden rebuilds the grid, or clears the navigator when
 * there are no nested buttons, and most other lifecycle callbacks are empty.
 */
package app.keyboard.expanded

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.Analytics
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTarget
import app.ime.bridge.AdvertHost
import app.ime.bridge.KeyboardNavigator
import app.ime.bridge.LifecycleListener
import app.ime.bridge.LifecycleOwner
import app.ime.bridge.ViewsHandler
import app.keyboard.buttons.ExpandedButtonsAdapter
import app.analytics2.EventUtils
import com.aitype.android.theme.twcolorsoundskeyboard.R
import expand.ExpandedButtonScreenState

internal class ExpandedButtonsPresenter constructor(
    private val expandButton: ExpandedButtonItem,
    private val backgroundStyle: ButtonDependencies,
    private val context: Context,
    private val container: ViewsHandler,
    private val listenerRegistry: LifecycleOwner,
    private val emptyStateHandler: KeyboardNavigator,
    private val expandedButtonScreenState: ExpandedButtonScreenState,
    private val analytics: Analytics,
    private val keyboadAnalytics: AnalyticsTarget,
) : AdvertHost, LifecycleListener {

    // region LifecycleListener
    override fun onKeyboardChanged() {
    }
    // endregion

    // region Content reloading
    override fun onDetach() {
        // Collapses the panel and undoes onAttach: state flags, shown content, button actions
        // and the lifecycle registration.
        expandedButtonScreenState.expanded = false
        expandButton.expanded = false
        expandButton.notifyPropertyChanged(1)
        container.removeKeyboardContent()

        // Clearing the field makes refreshAdapter a no-op for any action still invoked after
        // detaching.
        recyclerView = null

        // Kind 1 still removes the kind-0 actions added in onAttach, since equality ignores
        // kind.
        expandButton.getNestedButtons().forEach { button ->
            button.listeners.remove(ButtonUpdateAction(this, 1))
        }
        listenerRegistry.removeLifecycleListener(this)
    }

    /**
     * Non-null only between onAttach and onDetach; refreshAdapter and onWindowHidden read it.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttach() {
        val event = EventUtils.buildScreenShownEvent(AnalyticsScreen.MORE, null)
        analytics.logEvent(event, false)
        expandButton.expanded = true
        expandButton.notifyPropertyChanged(1)
        expandedButtonScreenState.expanded = true

        LayoutInflater.from(context).inflate(
            R.layout.mocha_expanded_buttons,
            null, false,
        ).apply {
            // Inside apply, this is the inflated root view, so references to the presenter need
            // the qualified this@ExpandedButtonsPresenter.
            recyclerView = findViewById(R.id.buttons)
            recyclerView!!.apply {
                background = backgroundStyle.preferences.backgroundDrawable()
                val buttonInRowCount =
                    resources.getInteger(R.integer.mocha_expanded_buttons_in_a_row_count)
                layoutManager = GridLayoutManager(context, buttonInRowCount)
                adapter = ExpandedButtonsAdapter(this@ExpandedButtonsPresenter, expandButton.getNestedButtons())
            }

            container.showKeyboardContent(this)

            // Each nested button gets one refresh action for this presenter. onDetach removes
            // them.
            for (button in expandButton.getNestedButtons()) {
                button.listeners.add(ButtonUpdateAction(this@ExpandedButtonsPresenter, 0))
            }

            listenerRegistry.addLifecycleListener(this@ExpandedButtonsPresenter)
        }
    }
    // endregion

    // region Keyboard lifecycle

    override fun onNetworkChanged() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onWindowHidden() {
        // With no nested buttons there is nothing to rebind, so the navigator is cleared and the
        // grid is left as it is.
        if (expandButton.getNestedButtons().isEmpty()) {
            emptyStateHandler.clear()
            return
        }
        for (button in expandButton.getNestedButtons()) {
            // Removing before adding keeps this from stacking a second equal action on each
            // button.
            button.listeners.remove(ButtonUpdateAction(this, 2))
            button.listeners.add(ButtonUpdateAction(this, 3))
        }

        // Skipped when no grid is shown, since the field is null outside attach.
        recyclerView?.let {
            with(it) {
                // The row count resource is read again and the adapter is rebuilt over the current
                // nested buttons, so the grid picks up changes to both.
                val buttonInRowCount =
                    resources.getInteger(R.integer.mocha_expanded_buttons_in_a_row_count)
                (layoutManager as GridLayoutManager).spanCount = buttonInRowCount
                adapter = ExpandedButtonsAdapter(this@ExpandedButtonsPresenter, expandButton.getNestedButtons())
            }
        }
    }
    // endregion

    override fun getAnalyticsScreen() = AnalyticsScreen.MORE

    companion object {
        /**
         * Lives in the companion so ButtonUpdateAction can reach the private field; it does
         * nothing when there is no grid or adapter, and otherwise rebinds every item through
         * notifyDataSetChanged.
         */
        fun refreshAdapter(presenter: ExpandedButtonsPresenter) {
            presenter.recyclerView?.let {
                with(it) {
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
