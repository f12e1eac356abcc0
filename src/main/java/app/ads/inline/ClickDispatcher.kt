/*
 * Turns one View.OnClickListener class into many click handlers. Each instance holds a target and
 * an integer kind, and onClick picks the branch for that kind, casts the target to the type that
 * branch expects and runs its action. The branches cover dismissing dialogs, clearing and masking
 * text fields, previewing wallpaper, the keyboard activation steps, resetting search, suggestion
 * and action callbacks, and launching click jobs on search result view models. No state is kept
 * between clicks. Kind and target must match when the dispatcher is built, since nothing checks
 * the pair until a click arrives.
 */
package app.ads.inline

import actions.ActionItemView
import activation.ActivationPollHandler
import activation.KeyboardSetupManager
import addkeyboard.AddKeyboardFragment
import addkeyboard.AddKeyboardPresenterImpl
import analytics.ActivationStep
import app.analytics2.AnalyticsEvent
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.work.h0_2
import com.bumptech.glide.c_2
import com.google.android.material.datepicker.n_2
import com.qualeren.keyboard.framework.AbcBarView
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView
import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.search.MochaSearchWidget
import com.qualeren.sdk.search.internal.viewholder.BrandViewHolder
import com.qualeren.sdk.search.internal.viewholder.ProductViewHolder
import com.qualeren.sdk.search.internal.viewholder.SuggestionViewHolder
import com.qualeren.sdk.search.internal.vm.BrandClickJob
import com.qualeren.sdk.search.internal.vm.ProductClickJob
import com.qualeren.sdk.search.internal.vm.SuggestionClickJob
import app.theme.Injector
import getstarted.GetStartedFragment
import hint.HintController
import preview.WallpaperPreviewDialog
import prompt.PromptFragment
import search.SearchHeader
import search.SearchPresenter
import searchbar.SearchBarView
import setup.KeyboardStateReader
import suggestions.SuggestionChipView
import suggestions.SuggestionListener
import suggestions.SuggestionsBarView
import switchkeyboard.SwitchKeyboardFragment
import switchkeyboard.SwitchKeyboardPresenterImpl
import tabs.SearchTab
import tracking.AnalyticsTracker
import voice.VoiceInputBar
import app.factory.WallpaperFragment
import ui.animation2.d_2
import ui.animation2.l_2
import ui.animation2.v_2

// One listener shared by many views; kind selects the handler to run.
class ClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Kinds 0 through 23 each have a branch, and every branch returns after its action. Any other
     * value, negative ones included, reaches the voice bar branch, so 24 and -1 both invoke
     * micButtonClick. A target of the wrong type throws ClassCastException here, not at
     * construction.
     */
    override fun onClick(view: View) {
        // Constant 0, passed as the second argument of selectTab in the two search reset branches.
        val integer = 0
        when (kind) {
            0 -> {
                // ModuleContainer is a Dialog, so dismissing it also runs its dismiss listener,
                // such as the FilterViewHolder that LazyDialogFactory attaches.
                val dialog: Dialog = target as ModuleContainer
                dialog.dismiss()
                return
            }
            1 -> {
                val controller = target as ExpandedAdController
                c_2.x(controller)
                return
            }
            2 -> {
                val picker = target as n_2
                picker.i()
                return
            }
            3 -> {
                val delegate = target as d_2
                // Nothing runs when the delegate has no field. When the field exists but its
                // Editable is null, the text is left alone but q() is still called.
                val editText: EditText? = delegate.i
                if (editText != null) {
                    val text: Editable? = editText.text
                    if (text != null) {
                        text.clear()
                    }
                    delegate.q()
                }
                return
            }
            4 -> {
                val delegate = target as l_2
                delegate.u()
                return
            }
            5 -> {
                val delegate = target as v_2
                val textField: TextView? = delegate.f
                if (textField != null) {
                    // The selection end is read before the swap and put back afterwards so the
                    // cursor keeps its place. A value of -1, meaning no selection, skips the
                    // restore.
                    val selectionEnd = textField.getSelectionEnd()
                    val current: TextView? = delegate.f
                    // A field masked by PasswordTransformationMethod is unmasked, and any other
                    // state, including no transformation, becomes masked, so each click flips
                    // between the two.
                    if (current != null && current.getTransformationMethod() is PasswordTransformationMethod) {
                        delegate.f!!.setTransformationMethod(null)
                    } else {
                        delegate.f!!.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selectionEnd >= 0) {
                        delegate.f!!.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
                return
            }
            6 -> {
                val dialog: DialogFragment = target as WallpaperPreviewDialog
                dialog.dismiss()
                return
            }
            7 -> {
                val fragment = target as WallpaperFragment
                val presenter = fragment.presenter
                val wallpaperView = presenter.view
                // With no view attached to the presenter, the click does nothing. The view is cast
                // to WallpaperFragment and shows the preview through its child fragment manager,
                // which ties the dialog to that fragment's lifecycle.
                if (wallpaperView != null) {
                    val wallpaperUrl = presenter.wallpaperUrl
                    val host: Fragment = wallpaperView as WallpaperFragment
                    val previewDialog = WallpaperPreviewDialog()
                    val bundle = Bundle()
                    bundle.putString("wallpaper_url", wallpaperUrl)
                    previewDialog.setArguments(bundle)
                    previewDialog.show(host.getChildFragmentManager(), null)
                }
                return
            }
            8 -> {
                val barView = target as AbcBarView
                AbcBarView.onBarClick(barView)
                return
            }
            9 -> {
                val fragment = target as AddKeyboardFragment
                val contract = fragment.presenter
                val presenter = contract as AddKeyboardPresenterImpl
                // The event is tracked first, so it is recorded even if a later step throws.
                val event = AnalyticsEvent.create("add_keyboard", ActivationStep.ADD_KEYBOARD)
                (presenter.tracker as AnalyticsTracker).track(event, false)
                val navigator = presenter.navigator
                val component = Injector.component
                val setupManager = component.setupProvider.get() as KeyboardSetupManager
                val activity: ActivationActivity = navigator.activity
                h0_2.p()
                // Message 0 of any earlier poll handler is removed before a new one is scheduled,
                // so repeated clicks leave only one pending poll. The new handler is stored so the
                // next click can cancel it.
                val previousHandler: Handler? = setupManager.pollHandler
                if (previousHandler != null) {
                    previousHandler.removeMessages(0)
                }
                val pollHandler = ActivationPollHandler(activity, null)
                pollHandler.sendMessageDelayed(pollHandler.obtainMessage(0), pollHandler.delayMillis.toLong())
                setupManager.pollHandler = pollHandler
                val intent = Intent()
                intent.setAction("android.settings.INPUT_METHOD_SETTINGS")
                intent.addCategory("android.intent.category.DEFAULT")
                activity.startActivity(intent)
                return
            }
            10 -> {
                val fragment = target as GetStartedFragment
                val viewModel = fragment.viewModel
                val event = AnalyticsEvent.create("get_started", ActivationStep.GET_STARTED)
                (viewModel.tracker as AnalyticsTracker).track(event, false)
                // The order of checks matters. An active keyboard goes to the completed screen
                // even if it is also enabled, enabled but inactive goes to switching, and neither
                // goes to adding.
                val state = KeyboardStateReader.read()
                val active = state.isActive()
                val navigator = viewModel.navigator
                if (active) {
                    navigator.showCompleted()
                } else if (state.isEnabled()) {
                    navigator.showSwitchKeyboard()
                } else {
                    navigator.showAddKeyboard()
                }
                return
            }
            11 -> {
                val prompt = target as PromptFragment
                // accepted is set before either path runs. API 33 and up requests permission,
                // while older versions call onContinue straight away.
                prompt.accepted = true
                if (Build.VERSION.SDK_INT >= 33) {
                    prompt.requestPermission()
                } else {
                    (prompt.onContinue as Function0<*>).invoke()
                }
                return
            }
            12 -> {
                val fragment = target as SwitchKeyboardFragment
                val contract = fragment.presenter
                val presenter = contract as SwitchKeyboardPresenterImpl
                val event = AnalyticsEvent.create("switch_keyboard", ActivationStep.SWITCH_KEYBOARD)
                (presenter.tracker as AnalyticsTracker).track(event, false)
                val component = Injector.component
                // The InputMethodManager comes from the setup manager's context, and
                // showInputMethodPicker opens the system keyboard chooser.
                val systemService = (component.setupProvider.get() as KeyboardSetupManager).context.getSystemService("input_method")
                (systemService as InputMethodManager).showInputMethodPicker()
                return
            }
            13 -> {
                val bar = target as SearchBarView
                // Resets search in a fixed order: clear the input, hide the clear button (8 is
                // View.GONE), show the initial items, re-activate the selected tab, refresh, then
                // select the first tab. presenter.view is read again at each step, so a missing
                // view skips only the view steps.
                val presenter = bar.controller.current() as SearchPresenter
                val searchView = presenter.view
                if (searchView != null) {
                    searchView.host.binding().searchInput.setText(null as CharSequence?)
                }
                val clearTarget = presenter.view
                if (clearTarget != null) {
                    val searchClear: View = clearTarget.host.binding().searchClear
                    searchClear.setVisibility(8)
                }
                val list: List<*>? = presenter.initialItems
                if (list != null) {
                    val itemsView = presenter.view
                    if (itemsView != null) {
                        itemsView.showItems(list)
                    }
                }
                val selectedTab = presenter.selectedTab
                if (selectedTab != null) {
                    selectedTab.setActive(true)
                }
                presenter.refresh()
                val tabs: List<*>? = presenter.tabs
                if (tabs != null) {
                    // An empty or null tab list skips the selection. Otherwise only the first tab
                    // is selected, with 0 and false as the other arguments.
                    val firstTab = tabs.firstOrNull() as SearchTab?
                    if (firstTab != null) {
                        presenter.selectTab(firstTab, integer, false)
                    }
                }
                return
            }
            14 -> {
                val header = target as SearchHeader
                header.backAction().invoke()
                return
            }
            15 -> {
                val bar = target as SuggestionsBarView
                // Runs the same reset sequence as kind 13, reached through a SuggestionsBarView
                // controller. Both copies must change together to keep the two entry points alike.
                val presenter = bar.controller.current() as SearchPresenter
                val searchView = presenter.view
                if (searchView != null) {
                    searchView.host.binding().searchInput.setText(null as CharSequence?)
                }
                val clearTarget = presenter.view
                if (clearTarget != null) {
                    val searchClear: View = clearTarget.host.binding().searchClear
                    searchClear.setVisibility(8)
                }
                val list: List<*>? = presenter.initialItems
                if (list != null) {
                    val itemsView = presenter.view
                    if (itemsView != null) {
                        itemsView.showItems(list)
                    }
                }
                val selectedTab = presenter.selectedTab
                if (selectedTab != null) {
                    selectedTab.setActive(true)
                }
                presenter.refresh()
                val tabs: List<*>? = presenter.tabs
                if (tabs != null) {
                    val firstTab = tabs.firstOrNull() as SearchTab?
                    if (firstTab != null) {
                        presenter.selectTab(firstTab, integer, false)
                    }
                }
                return
            }
            16 -> {
                val chip = target as SuggestionChipView
                // The listener is read at click time, so one set after binding still receives the
                // click. A null listener or a null onItemClick makes the click a no-op.
                val listener = chip.listenerState().value() as SuggestionListener?
                if (listener != null) {
                    val onItemClick = listener.onItemClick
                    onItemClick?.invoke(chip.suggestion)
                }
                return
            }
            17 -> {
                val stripView = target as SuggestionStripView
                SuggestionStripView.onStripClick(stripView, view)
                return
            }
            18 -> {
                val actionItem = target as ActionItemView
                actionItem.onAction.invoke()
                return
            }
            19 -> {
                val hintController = target as HintController
                hintController.binding.hintView.setVisibility(8)
                return
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = target as (Any) -> Unit
                MochaSearchWidget.onWidgetClick(onClick, view)
                return
            }
            21 -> {
                val holder = target as BrandViewHolder
                // A holder with no bound brand ignores the click. The brand job also receives the
                // holder's items as a Collection, which the product job does not.
                val brand: Brand? = holder.brand
                if (brand != null) {
                    val viewModel = holder.viewModel
                    val position = holder.d()
                    val items = holder.items as Collection<*>
                    viewModel.launch(BrandClickJob(brand, viewModel, position, items, null))
                }
                return
            }
            22 -> {
                val holder = target as ProductViewHolder
                val product: Product? = holder.product
                if (product != null) {
                    val viewModel = holder.viewModel
                    val position = holder.d()
                    viewModel.launch(ProductClickJob(product, viewModel, position, null))
                }
                return
            }
            23 -> {
                val holder = target as SuggestionViewHolder
                val suggestion: Suggestion? = holder.suggestion
                if (suggestion != null) {
                    val viewModel = holder.viewModel
                    val text = suggestion.text
                    val position = holder.d()
                    // Only the suggestion's text, not the Suggestion object, goes into the job.
                    viewModel.launch(SuggestionClickJob(viewModel, text, position, null))
                }
                return
            }
            else -> {
                val voiceBar = target as VoiceInputBar
                voiceBar.micButtonClick.invoke()
                return
            }
        }
    }
}
