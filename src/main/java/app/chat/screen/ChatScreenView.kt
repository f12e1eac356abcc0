/*
 * Shows a chat screen as keyboard content and removes it again. onAttach inflates a new binding,
 * colors it from KeyboardColorProvider, and wires the list, input field and clear button. It then
 * collects view-model state and events into PlaceholderViewHolder inside scope, and starts
 * fetching and polling in the view model's own scope. onDetach unhooks listeners, hands input back
 * to the editor, cancels both sets of coroutines and resets the view model. The adapter and layout
 * manager are built once per instance and reused on every attach.
 */
package app.chat.screen

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.jalbedor.tappatext.presentation.chat.JalbedorTextChatView
import app.analytics2.AnalyticsScreen
import il.LocalStorage
import n.TextChangeWatcher
import app.di2.getLayoutInflater
import app.search.SearchEditorActionListener
import app.links.LinkOpener
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn as launchCollector
import app.tooltip.SpacingDecoration
import app.tooltip.JalbedorTextAdapter
import app.tooltip.UnitAction
import app.analytics2.EventUtils
import app.ui.binding2.JalbedorTextBinding
import ui.animation2.FocusChangeHandler
import app.ime.bridge.AdvertHost
import app.ime.bridge.CatalogSource
import app.ime.bridge.InputHandler
import app.ime.bridge.KeyboardViewManager
import app.ime.bridge.ViewsHandler
import app.textlimit.ChangeCallbackObserver
import app.textlimit.CounterTextWatcher
import app.textlimit.MaxLengthTextWatcher
import app.ui.tintBackground
import kotlinx.coroutines.cancelChildren
import app.input.InputController
import kotlin.jvm.internal.Ref

/**
 * onAttach builds and attaches the chat screen, and onDetach tears it down. Other members
 * rely on binding existing between those two calls.
 */
class ChatScreenView(
    @JvmField val viewsHandler: ViewsHandler,
    val onAttached: () -> Unit,
    val onDetached: () -> Unit,
    @JvmField val viewModel: ChatViewModel,
    mainDispatcher: gp.v_2,
    val editor: CatalogSource,
    linkNavigator: LinkOpener,
    val styles: KeyboardColorProvider,
    val context: Context,
    val clipboardManager: ClipboardManager?,
    storage: LocalStorage
) : AdvertHost, app.search.ChatSendTarget {

    /**
     * Non-null only between onAttach and onDetach. Every binding!! outside that window
     * throws NullPointerException.
     */
    var binding: JalbedorTextBinding? = null

    /**
     * Set in onAttach and cleared in onDetach, after the same instance has been removed from the
     * input field's ViewTreeObserver.
     */
    private var lineChangeListener: LineChangeListener? = null

    /**
     * SupervisorJob keeps one failing collector from cancelling the others or the scope. onDetach
     * cancels only the children, so the next onAttach can launch new collectors in this same
     * scope.
     */
    val scope = kotlinx.coroutines.CoroutineScope(mainDispatcher + kotlinx.coroutines.SupervisorJob())

    /**
     * Created once per instance and handed to each new list in onAttach. The data observer is
     * registered here, not per attach, so it is never added twice.
     */
    val adapter: JalbedorTextAdapter =
        JalbedorTextAdapter(
            styles, linkNavigator, ChatCallbackRef(viewModel, 0),
            MessageActionHandler(0, this), MessageActionHandler(1, this), SelectionActionRef(viewModel, 0), SelectionActionRef(viewModel, 1), UnitAction, null, storage
        ).also {
            it.registerAdapterDataObserver(ChangeCallbackObserver(ChatCallbackRef(viewModel, 1)))
        }

    /**
     * Vertical and not reversed. The one instance is assigned to the freshly inflated list on each
     * attach.
     */
    val layoutManager: LinearLayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    override fun getAnalyticsScreen(): AnalyticsScreen? = null

    /**
     * Teardown order: views and keyboard content are removed and the editor connection is restored
     * before binding is cleared. The view model state and store are reset afterwards, so the next
     * onAttach starts from a fresh state.
     */
    override fun onDetach() {
        // Throws if binding is already null, for example on a second call without onAttach in
        // between.
        val binding = binding!!
        val chatList = binding.list as JalbedorTextChatView

        // Drops any pending height update before the view is released, and clears the list
        // listener that onAttach points at viewsHandler.
        chatList.heightManager.handler.removeCallbacks(chatList.heightManager.updateRunnable); chatList.listener = null
        lineChangeListener?.let { (binding.inputField as EditText).viewTreeObserver.removeOnGlobalLayoutListener(it) }
        lineChangeListener = null

        (viewsHandler as KeyboardViewManager).removeKeyboardContent()
        val inputHandler = editor as InputHandler
        inputHandler.restoreInputConnection()
        // Stops the state and event collectors started in onAttach, while the scope stays usable.
        scope.coroutineContext.cancelChildren()
        this.binding = null

        // Runs after binding is already null, so this callback cannot reach the views through
        // binding.
        onDetached()

        inputHandler.setKeyHighlight(10, true)
        inputHandler.setKeyHighlight(-11, true)

        val viewModel = viewModel
        // The cancelChildren below stops the fetch and polling jobs from onAttach and any
        // sendMessage still running, because all of them run in viewModel.scope.
        viewModel.state.value = JalbedorTextScreenState()
        viewModel.repository.topicModel.closeChatSession()
        viewModel.scope.coroutineContext.cancelChildren()
    }

    /** The app's text field above the keyboard ("paste above"). */
    val input: Any get() = InputController(editor as InputHandler)

    /** The chat input's send action: the message goes out unless a rate limit refuses it. */
    override fun sendMessage(text: String) {
        // Runs in the view model's scope, so a send still in flight is cancelled when onDetach
        // cancels that scope's children.
        viewModel.scope.launch(viewModel.dispatcher) { rateLimitCheckFlow(viewModel, text) }
    }

    override fun onAttach() {
        // Each attach inflates a new binding. Only the adapter and layout manager carry over from
        // a previous attach.
        JalbedorTextBinding.inflate(getLayoutInflater(context)).also { b ->
            binding = b
            val root = b.rootView as ConstraintLayout
            root.background = styles.keyboardBackgroundStyles.toDrawable()

            with(b.dragBar as View) {
                val paint = styles.currentStyle.textColor()
                // Keeps the text color's RGB and scales its alpha to 30 percent. Alpha 255 gives
                // 255*30*0.01 = 76.5, which truncates to 76.
                val barColor = androidx.core.graphics.ColorUtils.setAlphaComponent(paint, (Color.alpha(paint) * 30 * 0.01F).toInt())
                val dragBarBackground =
                    androidx.core.content.ContextCompat.getDrawable(styles.context, R.drawable.mocha_screen_drag_bar)!!.mutate()
                if (barColor != Color.TRANSPARENT) dragBarBackground.setTint(barColor)
                background = dragBarBackground
            }

            (b.charCounter as TextView).setTextColor(styles.currentStyle.textColor())
            with(b.inputBackground as View) {
                val paint = styles.currentStyle.textColor()
                // Same scaling at 10 percent: alpha 255 gives 25.5, which truncates to 25.
                tintBackground(androidx.core.graphics.ColorUtils.setAlphaComponent(paint, (Color.alpha(paint) * 10 * 0.01F).toInt()))
            }

            val chatList = b.list as JalbedorTextChatView
            // The height manager needs the list, viewsHandler and these two view-model callbacks
            // before it can expand or collapse the list.
            val expandCallback = ChatCallbackRef(viewModel, 2)
            val collapseCallback = ChatCallbackRef(viewModel, 3)
            chatList.listener = viewsHandler
            with(chatList.heightManager) {
                view = chatList
                viewsHandler = this@ChatScreenView.viewsHandler
                expandListener = expandCallback
                collapseListener = collapseCallback
            }
            chatList.addItemDecoration(SpacingDecoration(chatList.context, 8))

            chatList.adapter = adapter
            chatList.layoutManager = layoutManager

            with(b.inputField as EditText) {
                setTextColor(styles.currentStyle.textColor())
                setHintTextColor(styles.currentStyle.textColor())
                addTextChangedListener(CounterTextWatcher(this@ChatScreenView, this, 1))
                onFocusChangeListener = FocusChangeHandler(this@ChatScreenView, 3)
                // The kind-0 CounterTextWatcher and MaxLengthTextWatcher must share this one
                // IntRef instance.
                val lengthRef = Ref.IntRef()
                addTextChangedListener(CounterTextWatcher(lengthRef, this, 0))
                addTextChangedListener(MaxLengthTextWatcher(this, lengthRef))
                setOnEditorActionListener(SearchEditorActionListener(this@ChatScreenView, 1))

                // Text wraps instead of scrolling sideways, and the field grows to at most four
                // lines.
                setHorizontallyScrolling(false)
                maxLines = 4

                // Both InputHeightCallbacks share heightRef. Collapse is driven by the text
                // watcher, and expand by the global layout listener.
                val heightRef = Ref.ObjectRef<Any?>()
                val collapse = InputHeightCallback(heightRef, this@ChatScreenView, 0)
                val expand = InputHeightCallback(heightRef, this@ChatScreenView, 1)
                val layoutRef = Ref.IntRef()
                addTextChangedListener(TextChangeWatcher(collapse, 2))
                viewTreeObserver.addOnGlobalLayoutListener(LineChangeListener(layoutRef, this, expand).also { lineChangeListener = it })
            }

            (b.clearChat as TextView).setOnClickListener(ButtonClickListener(this, 3))
        }

        // Both collectors read binding, which is set by this point. Kind 0 renders state and kind
        // 1 handles events.
        viewModel.state.collectWith(PlaceholderViewHolder(this, 0)).launchCollector(scope)
        viewModel.events.collectWith(PlaceholderViewHolder(this, 1)).launchCollector(scope)

        val keyboardViewManager = viewsHandler as KeyboardViewManager
        // binding was assigned in the also block above, so the !! cannot fail here.
        keyboardViewManager.showKeyboardContent(binding!!.rootView as ConstraintLayout)
        onAttached()

        (editor as InputHandler).setKeyHighlight(-11, false)

        viewModel.analytics.track(EventUtils.buildScreenShownEvent(AnalyticsScreen.OPENAI, null))
        // These run in viewModel.scope, not scope. They are stopped only by the cancellation at
        // the end of onDetach.
        viewModel.scope.launch(viewModel.fetchContext) { fetchMessagesFlow(viewModel) }
        viewModel.scope.launch(viewModel.pollContext) { pollingFlow(this, viewModel) }
    }
}
