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
import app.links.launch
import app.links.launchCollector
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

/**
 * releaseAdvert builds and attaches the chat screen, and reloadAdvert tears it down. Other members
 * rely on binding existing between those two calls.
 */
class ChatScreenView(
    val viewsHandler: ViewsHandler,
    val onAttached: () -> Unit,
    val onDetached: () -> Unit,
    val viewModel: ChatViewModel,
    mainDispatcher: gp.v_2,
    val editor: CatalogSource,
    linkNavigator: LinkOpener,
    val styles: KeyboardColorProvider,
    val context: Context,
    val clipboardManager: ClipboardManager?,
    storage: LocalStorage
) : AdvertHost {

    /**
     * Non-null only between releaseAdvert and reloadAdvert. Every binding!! outside that window
     * throws NullPointerException.
     */
    var binding: JalbedorTextBinding? = null

    val scope = kotlinx.coroutines.CoroutineScope(mainDispatcher + mm.k_2.G())

    val adapter: JalbedorTextAdapter =
        JalbedorTextAdapter(
            styles, linkNavigator, ChatCallbackRef(viewModel, 0),
            MessageActionHandler(this, 0), MessageActionHandler(this, 1), SelectionActionRef(viewModel, 0), SelectionActionRef(viewModel, 1), UnitAction, null, storage
        ).also {
            it.n(ChangeCallbackObserver(ChatCallbackRef(viewModel, 1)))
        }

    val layoutManager: LinearLayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    override val advert: AnalyticsScreen? = null

    /**
     * Teardown order: views and keyboard content are removed and the editor connection is restored
     * before binding is cleared. The view model state and store are reset afterwards, so the next
     * releaseAdvert starts from a fresh state.
     */
    override fun reloadAdvert() {
        // Throws if binding is already null, for example on a second call without releaseAdvert in
        // between.
        val binding = binding!!
        val chatList = binding.list as JalbedorTextChatView

        androidx.work.h0_2.v(chatList)

        (viewsHandler as KeyboardViewManager).removeKeyboardContent()
        val inputHandler = editor as InputHandler
        inputHandler.restoreInputConnection()
        xm.t1_2.n(scope.a)
        this.binding = null

        onDetached()

        // Both key highlights are reset to true on exit. Elsewhere -11 is set false on entry and
        // 10 follows submitEnabled.
        inputHandler.setKeyHighlight(10, true)
        inputHandler.setKeyHighlight(-11, true)

        val viewModel = viewModel
        viewModel.state.l(JalbedorTextScreenState())
        viewModel.repository.store.reset()
        xm.t1_2.n(viewModel.scope.a)
    }

    /**
     * Views are inflated and wired before the collectors start, because state and event handlers
     * dereference binding.
     */
    override fun releaseAdvert() {
        JalbedorTextBinding.inflate(getLayoutInflater(context)).also { b ->
            binding = b
            val root = b.rootView as ConstraintLayout
            root.background = styles.keyboardBackgroundStyles.toDrawable()

            with(b.dragBar as View) {
                val paint = styles.currentStyle.textColor()
                // Alpha is scaled to 30% of the text color's alpha: 255 * 30 * 0.01 = 76.5,
                // truncated to 76.
                val barColor = androidx.core.graphics.ColorUtils.setAlphaComponent(paint, (Color.alpha(paint) * 30 * 0.01F).toInt())
                val dragBarBackground =
                    androidx.core.content.ContextCompat.getDrawable(styles.context, R.drawable.mocha_screen_drag_bar)!!.mutate()
                // A fully transparent result leaves the drawable untinted.
                if (barColor != Color.TRANSPARENT) dragBarBackground.setTint(barColor)
                background = dragBarBackground
            }

            (b.charCounter as TextView).setTextColor(styles.currentStyle.textColor())
            with(b.inputBackground as View) {
                val paint = styles.currentStyle.textColor()
                // Same scaling at 10%: an alpha of 255 gives 25.
                m5.j0_2.y0(this, androidx.core.graphics.ColorUtils.setAlphaComponent(paint, (Color.alpha(paint) * 10 * 0.01F).toInt()))
            }

            val chatList = b.list as JalbedorTextChatView
            val expandCallback = ChatCallbackRef(viewModel, 2)
            val collapseCallback = ChatCallbackRef(viewModel, 3)
            chatList.listener = viewsHandler
            with(chatList.heightManager) {
                contentView = chatList
                viewsHandler = this@ChatScreenView.viewsHandler
                expandListener = expandCallback
                collapseListener = collapseCallback
            }
            chatList.l(SpacingDecoration(chatList.context, 8))

            chatList.adapter = adapter
            chatList.layoutManager = layoutManager

            with(b.inputField as EditText) {
                setTextColor(styles.currentStyle.textColor())
                setHintTextColor(styles.currentStyle.textColor())
                addTextChangedListener(CounterTextWatcher(this@ChatScreenView, this, 1))
                onFocusChangeListener = FocusChangeHandler(this@ChatScreenView, 3)
                val lengthRef = kotlin.jvm.internal.x_2()
                addTextChangedListener(CounterTextWatcher(lengthRef, this, 0))
                addTextChangedListener(MaxLengthTextWatcher(this, lengthRef))
                setOnEditorActionListener(SearchEditorActionListener(this@ChatScreenView, 1))

                // The input wraps instead of scrolling sideways and shows at most 4 lines.
                setHorizontallyScrolling(false)
                maxLines = 4

                val heightRef = kotlin.jvm.internal.z_2()
                val collapse = InputHeightCallback(heightRef, this@ChatScreenView, 0)
                val expand = InputHeightCallback(heightRef, this@ChatScreenView, 1)
                val layoutRef = kotlin.jvm.internal.x_2()
                addTextChangedListener(TextChangeWatcher(collapse, 2))
                viewTreeObserver.addOnGlobalLayoutListener(LineChangeListener(layoutRef, this, expand))
            }

            (b.clearChat as TextView).setOnClickListener(ButtonClickListener(this, 3))
        }

        // Collectors start only after binding is assigned in the also block above. They run in
        // this screen's scope.
        qq.b_2.I0(PlaceholderViewHolder(this, 0), viewModel.state).launchCollector(scope)
        qq.b_2.I0(PlaceholderViewHolder(this, 1), viewModel.events).launchCollector(scope)

        val keyboardViewManager = viewsHandler as KeyboardViewManager
        // binding was assigned in the also block, so it is non-null here.
        keyboardViewManager.showKeyboardContent(binding!!.rootView as ConstraintLayout)
        onAttached()

        (editor as InputHandler).setKeyHighlight(-11, false)

        viewModel.analytics.track(EventUtils.buildScreenShownEvent(AnalyticsScreen.OPENAI, null))
        launch(viewModel.scope, viewModel.fetchContext, FetchMessagesFlow(viewModel, null), 2)
        launch(viewModel.scope, viewModel.pollContext, PollingFlow(viewModel, null), 2)
    }
}
