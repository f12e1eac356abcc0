/*
 * Applies collected view-model output to the chat views. invoke receives each value from a flow:
 * kind 1 treats it as a ScreenEvent, and every other kind passes it to renderState as a
 * JalbedorTextScreenState. Events are matched against ScreenAction values to clear the field,
 * scroll, move focus, adjust padding and layering, resize the list, or show the clear-chat
 * confirmation full screen. Kind 0 in renderState works on an attached ChatScreenView through
 * binding!!. Other kinds work on a ChatListHost whose binding may be null.
 */
package app.chat.screen

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.aitype.android.theme.twcolorsoundskeyboard.R
import app.chat.screen.ClearChatDialogViews as MediaSourceProvider
import com.jalbedor.tappatext.presentation.chat.JalbedorTextChatView
import kotlin.coroutines.Continuation
import app.di2.getLayoutInflater
import app.prefs.QuickLinksTitleBinding as OverlayBinding
import app.ime.bridge.InputHandler
import app.ime.bridge.KeyboardViewManager

// Dispatches collected state / events to the chat screen (kind 0 and 1) or the chat presenter (kind 2).
class PlaceholderViewHolder(
    private val receiver: Any,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * The second argument must be a Continuation, or the cast throws ClassCastException, but it is
     * not otherwise used. Every path that returns gives Unit.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        when (kind) {
            0 -> {
                val state = value as JalbedorTextScreenState
                continuation as Continuation<*>
                renderState(state)
                return Unit
            }
            1 -> {
                val event = value as ScreenEvent
                continuation as Continuation<*>
                val chatScreenView = receiver as ChatScreenView
                val editor = chatScreenView.editor
                // Events are compared with == in a fixed order. An event that matches none of them
                // falls through to return Unit with no effect. Idle empties the field and routes
                // editor input into it.
                if (event == ScreenAction.Idle) {
                    // binding!! throws when binding is null, which onDetach sets. Every event
                    // branch assumes the screen is still attached.
                    val chatScreenBinding = chatScreenView.binding!!
                    (chatScreenBinding.inputField as EditText).text.clear()
                    val chatScreenBinding_1 = chatScreenView.binding!!
                    val editText = chatScreenBinding_1.inputField as EditText
                    (editor as InputHandler).replaceInputConnection(editText)
                } else {
                    if (event == ScreenAction.Submitting) {
                        // Scrolls to the last item. With 5 items the target is 4; with an empty
                        // list, -1 is clamped to 0.
                        val size = chatScreenView.adapter.itemCount - 1
                        val position = if (size >= 0) size else 0
                        val chatScreenBinding_2 = chatScreenView.binding!!
                        (chatScreenBinding_2.list as JalbedorTextChatView).smoothScrollToPosition(position)
                    } else {
                        if (event == ScreenAction.Failed) {
                            (chatScreenView.viewsHandler as KeyboardViewManager).bringOverlaysToFront()
                            val chatScreenBinding_3 = chatScreenView.binding!!
                            val constraintLayout = chatScreenBinding_3.rootView as ConstraintLayout
                            constraintLayout.setPadding(constraintLayout.paddingLeft, constraintLayout.paddingTop, constraintLayout.paddingRight, 0)
                            val chatScreenBinding_4 = chatScreenView.binding!!
                            (chatScreenBinding_4.inputField as EditText).clearFocus()
                        } else {
                            // Cancelled routes input to the chat field and raises the keyboard
                            // view if one exists. It also sets the root's bottom padding to
                            // keyboardViewHeight, so a height of 600 gives padding 600.
                            if (event == ScreenAction.Cancelled) {
                                val chatScreenBinding_5 = chatScreenView.binding!!
                                val editText2 = chatScreenBinding_5.inputField as EditText
                                (editor as InputHandler).replaceInputConnection(editText2)

                                val keyboardScreenView = chatScreenView.viewsHandler as KeyboardViewManager
                                val keyboardView = keyboardScreenView.getKeyboardView()
                                if (keyboardView != null) {
                                    keyboardView.bringToFront()
                                }
                                val chatScreenBinding_6 = chatScreenView.binding!!
                                val constraintLayout_1 = chatScreenBinding_6.rootView as ConstraintLayout
                                val keyboardSize = keyboardScreenView.keyboardViewHeight
                                constraintLayout_1.setPadding(constraintLayout_1.paddingLeft, constraintLayout_1.paddingTop, constraintLayout_1.paddingRight, keyboardSize)
                            } else {
                                if (event == ScreenAction.Empty) {
                                    (editor as InputHandler).resetTextOrSelection()
                                    val chatScreenBinding_7 = chatScreenView.binding!!
                                    val mochaJalbedorTextChatView = chatScreenBinding_7.list as JalbedorTextChatView
                                    val chatHeightManager = mochaJalbedorTextChatView.heightManager
                                    val contentHeight = (chatHeightManager.viewsHandler as KeyboardViewManager).keyboardContentHeight
                                    val boundedHeight = chatHeightManager.maxExpandHeight
                                    chatHeightManager.animateHeight(contentHeight, boundedHeight, 500L)
                                } else {
                                    if (event == ScreenAction.Loading) {
                                        val chatScreenBinding_8 = chatScreenView.binding!!
                                        val mochaJalbedorTextChatView_1 = chatScreenBinding_8.list as JalbedorTextChatView
                                        // Loading calls setHeight with true and a null second
                                        // argument.
                                        mochaJalbedorTextChatView_1.heightManager.setHeight(true, null)
                                    } else {
                                        if (event == ScreenAction.Done) {
                                            val context = chatScreenView.context
                                            val inflater = getLayoutInflater(context)
                                            // Done inflates the confirmation layout with no
                                            // parent, then requires four child views.
                                            val inflate = inflater.inflate(R.layout.mocha_jalbedor_text_clear_chat_history_dialog, null, false)
                                            // Id of the view looked up last, reported if it is missing
                                            var missingId = com.appsflyer.R.id.message
                                            // missingId is updated before each lookup. If message
                                            // is found but negative_button is missing, missingId
                                            // holds R.id.negative_button and the exception names
                                            // that id.
                                            val message = androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.appsflyer.R.id.message) as TextView?
                                            if (message != null) {
                                                missingId = R.id.negative_button
                                                val negButton = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.negative_button) as TextView?
                                                if (negButton != null) {
                                                    missingId = R.id.positive_button
                                                    val posButton = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.positive_button) as TextView?
                                                    if (posButton != null) {
                                                        missingId = com.appsflyer.R.id.title
                                                        val title = androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.appsflyer.R.id.title) as TextView?
                                                        if (title != null) {
                                                            // All four views were found. Clicks on the negative
                                                            // button, the root and the positive button map to
                                                            // ButtonClickListener kinds 0, 1 and 2. The positive
                                                            // text uses the accent color, and the dialog is
                                                            // shown full screen.
                                                            val layout = inflate as RelativeLayout
                                                            val p0 = MediaSourceProvider()
                                                            p0.root = layout
                                                            p0.message = message
                                                            p0.negativeButton = negButton
                                                            p0.positiveButton = posButton
                                                            p0.title = title
                                                            negButton.setOnClickListener(ButtonClickListener(chatScreenView, 0))
                                                            val relativeLayout = p0.root as RelativeLayout
                                                            relativeLayout.setOnClickListener(ButtonClickListener(chatScreenView, 1))
                                                            val currentStyle = chatScreenView.styles.currentStyle
                                                            val textColor = currentStyle.accentColor()
                                                            val posBtn = p0.positiveButton as TextView
                                                            posBtn.setTextColor(textColor)
                                                            val posBtn2 = p0.positiveButton as TextView
                                                            posBtn2.setOnClickListener(ButtonClickListener(chatScreenView, 2))
                                                            val relLayout2 = p0.root as RelativeLayout
                                                            val keyboardScreenView2 = chatScreenView.viewsHandler as KeyboardViewManager
                                                            keyboardScreenView2.showFullScreenView(relLayout2)
                                                            return Unit
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached only when a lookup returned null.
                                            // getResourceName turns the id into its full resource
                                            // name for the message.
                                            val msg = inflate.resources.getResourceName(missingId)
                                            throw NullPointerException("Missing required view with ID: $msg")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Every kind except 0 and 1 ends here, and renderState then treats the receiver as
                // a ChatListHost.
                val state = value as JalbedorTextScreenState
                continuation as Continuation<*>
                renderState(state)
                return Unit
            }
        }
    }

    /**
     * Both paths submit the entries list first. The ChatListHost path skips every view update when
     * its binding is null.
     */
    fun renderState(jalbedorTextScreenState: JalbedorTextScreenState) {
        when (kind) {
            0 -> {
                val chatScreenView = receiver as ChatScreenView
                chatScreenView.adapter.submitList(jalbedorTextScreenState.entries)
                val chatScreenBinding = chatScreenView.binding!!
                val charsLimitView = chatScreenBinding.charCounter as TextView
                charsLimitView.text = jalbedorTextScreenState.counter
                val charsLimitView1 = chatScreenBinding.charCounter as TextView
                // 0 and 8 are View.VISIBLE and View.GONE.
                charsLimitView1.visibility = if (jalbedorTextScreenState.showCounter) 0 else 8
                val clearChatButtonState = jalbedorTextScreenState.clearChatButtonState
                // The button shows only for VisibleClearChatButton and is enabled only when that
                // state's enabled flag is true. Any other state hides and disables it.
                val clearChatVisibility = clearChatButtonState is VisibleClearChatButton
                val clearChatImageView = chatScreenBinding.clearChat as TextView
                clearChatImageView.visibility = if (clearChatVisibility) 0 else 8
                val clearChatImageView_1 = chatScreenBinding.clearChat as TextView
                val visibleClearChat = if (clearChatVisibility) clearChatButtonState as VisibleClearChatButton else null
                clearChatImageView_1.isEnabled = visibleClearChat != null && visibleClearChat.enabled
                val error = jalbedorTextScreenState.error
                val unavailability = error.unavailability
                // The top error shows on NO_INTERNET or on a failed last query. Only NO_INTERNET
                // gets the connection text. SESSION_LIMIT with lastQueryFailed, for example, shows
                // the generic text.
                val errorVisible = unavailability == SessionError.NO_INTERNET || error.lastQueryFailed
                val group = chatScreenBinding.topErrorGroup as Group
                group.visibility = if (errorVisible) 0 else 8
                if (errorVisible) {
                    val unavailabilityView = chatScreenBinding.topErrorText as TextView
                    unavailabilityView.setText(if (unavailability == SessionError.NO_INTERNET) R.string.jalbedor_text_error_connection else R.string.jalbedor_text_error_generic)
                }
                // SESSION_LIMIT replaces the input group with the bottom error and hands key input
                // back to the editor.
                val bottomErrorVisible = unavailability == SessionError.SESSION_LIMIT
                val bottomErrorOverlay = chatScreenBinding.bottomError as FrameLayout
                bottomErrorOverlay.visibility = if (bottomErrorVisible) 0 else 8
                val chatStoreError = chatScreenBinding.bottomErrorText as TextView
                chatStoreError.setText(R.string.jalbedor_text_error_unavailable)
                val inputGroup = chatScreenBinding.input as Group
                inputGroup.visibility = if (!bottomErrorVisible) 0 else 8
                val editor = chatScreenView.editor
                if (bottomErrorVisible) {
                    (editor as InputHandler).restoreInputConnection()
                }
                (editor as InputHandler).setKeyHighlight(10, jalbedorTextScreenState.submitEnabled)
            }
            else -> {
                // Same top-error rule as kind 0, but without the counter, clear button, input
                // group and key highlight.
                val chatPresenter = receiver as ChatListHost
                chatPresenter.adapter.submitList(jalbedorTextScreenState.entries)
                val jalbedorTextBinding = chatPresenter.binding
                if (jalbedorTextBinding != null) {
                    val error_2 = jalbedorTextScreenState.error
                    val unavailability_2 = error_2.unavailability
                    val errorVisible_2 = unavailability_2 == SessionError.NO_INTERNET || error_2.lastQueryFailed
                    val group_2 = jalbedorTextBinding.topErrorGroup as Group
                    group_2.visibility = if (errorVisible_2) 0 else 8
                    if (errorVisible_2) {
                        val unavailabilityView_2 = jalbedorTextBinding.topErrorText as TextView
                        unavailabilityView_2.setText(if (unavailability_2 == SessionError.NO_INTERNET) R.string.jalbedor_text_error_connection else R.string.jalbedor_text_error_generic)
                    }
                    val binding = chatPresenter.binding
                    // The overlay shows only for SESSION_LIMIT. The safe calls skip it when the
                    // binding or the overlay is null.
                    val sessionExpiredOverlay = binding?.rateLimitOverlay as OverlayBinding?
                    val overlayRoot = sessionExpiredOverlay?.root
                    overlayRoot?.visibility = if (unavailability_2 == SessionError.SESSION_LIMIT) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
