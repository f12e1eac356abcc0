/*
 * Builds the chat tooltip panel inside the keyboard when attached and releases it when detached.
 * onAttach inflates the views, colours them from the keyboard style, wires the list to the shared
 * adapter and shows the root through viewsHandler. It then starts three jobs: a uiState collector
 * in the presenter's scope, a one-shot tooltip load, and a session refresh loop, the last two in
 * viewModel.scope. onDetach undoes these steps in reverse and resets the view model, so the next
 * onAttach starts from the initial state.
 */
package app.chat.screen

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.TooltipAnalytics
import app.analytics2.AnalyticsScreen
import app.di2.getLayoutInflater
import app.ime.bridge.AdvertHost
import app.ime.bridge.ViewsHandler
import app.prefs.QuickLinksTitleBinding
import app.links.ExceptionHandlers
import app.links.LinkOpener
import app.analytics2.EventUtils
import app.tooltip.ItemSpacingDecoration
import app.tooltip.JalbedorTextAdapter
import app.ui.binding2.JalbedorTextBinding
import chat.MessageListTransform
import com.aitype.android.theme.twcolorsoundskeyboard.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import storage.LocalStorage
import tooltip.PromptRequest
import tooltip.TranslateRequest
import app.ui.tintBackground

/**
 * Inflates the tooltip chat panel into the keyboard in onAttach and tears it down in
 * onDetach. Each open builds a new binding.
 */
class ChatPresenter(
    mainDispatcher: CoroutineDispatcher,
    linkNavigator: LinkOpener,
    private val viewsHandler: ViewsHandler,
    val viewModel: SuggestionViewModel,
    private val styles: KeyboardColorProvider,
    private val context: Context,
    val tooltipTask: PromptRequest,
    private val analytics: TooltipAnalytics,
    storage: LocalStorage,
) : AdvertHost, ChatListHost {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope. onDetach cancels only
     * the children, so the scope stays usable for the next open.
     */
    private val scope = CoroutineScope(mainDispatcher + SupervisorJob())

    override var binding: JalbedorTextBinding? = null

    /**
     * Created once per presenter and set on every list that onAttach inflates, so it outlives each
     * single binding.
     */
    override val adapter = JalbedorTextAdapter(
        styles = styles,
        linkNavigator = linkNavigator,
        onRecomposeClicked = ScrollAction(this, 0),
        onCopyClicked = DeleteAction(this, 0),
        onPasteClicked = DeleteAction(this, 1),
        onTopicClicked = DispatchLambda.CONSUME_OPTION,
        onEmojiClicked = DispatchLambda.VALIDATE_TEXT,
        scrollToBottom = ScrollAction(this, 1),
        translationMenu = tooltipTask,
        storage = storage,
    )

    override fun getAnalyticsScreen(): AnalyticsScreen =
        AnalyticsScreen.JALBEDOR_TEXT_TOOLTIPS

    override fun onDetach() {
        // Must run while binding is still set; once binding is nulled below, this list can no
        // longer be reached.
        binding?.chatList?.let { androidx.work.ChatListRelease.v(it) }
        viewsHandler.removeKeyboardContent()
        // Stops the uiState collector launched in onAttach before the binding it belongs to
        // is dropped.
        scope.coroutineContext.cancelChildren()
        binding = null
        // Reset the view model state and stop its running jobs.
        viewModel.uiState.value = InitialChatState()
        viewModel.repository.session.reset()
        // This ends both jobs launched from onAttach, including the one-second refresh loop, while
        // leaving viewModel.scope usable for the next open.
        viewModel.scope.coroutineContext.cancelChildren()
    }

    override fun onAttach() {
        // Runs on each open after onDetach has cleared the previous binding.
        binding = JalbedorTextBinding.inflate(context.getLayoutInflater())
        binding?.root?.let { rootView ->
            rootView.background = styles.keyboardBackgroundStyles.createDrawable()
            binding?.chatRepository?.setTextColor(styles.getCurrentStyle().textColor())
            // The status text starts as the generic error string before any state arrives.
            binding?.chatRepository?.setText(R.string.jalbedor_text_error_generic)
            (binding?.inputBackground as View?)?.let {
                val color = styles.getCurrentStyle().textColor()
                // The fill keeps the text colour with a tenth of its alpha; an alpha of 255
                // becomes 255 * 10 * 0.01 = 25.5, truncated to 25.
                it.tintBackground(ColorUtils.setAlphaComponent(color, (Color.alpha(color) * 10 * 0.01F).toInt()))
            }
            binding?.chatList?.let { recyclerView ->
                recyclerView.viewsHandler = viewsHandler
                // The height manager measures this list and reports through the same viewsHandler;
                // both callbacks are cleared, so nothing is called on expand or collapse.
                recyclerView.heightManager.contentView = recyclerView
                recyclerView.heightManager.viewsHandler = viewsHandler
                recyclerView.heightManager.expandCallback = null
                recyclerView.heightManager.collapseCallback = null
                (recyclerView.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    com.qualeren.sdk.internal.dpToPx(8)
                // Each attach adds this to a newly inflated list, so decorations do not pile up
                // across opens.
                recyclerView.addItemDecoration(ItemSpacingDecoration(recyclerView.context, 2))
                recyclerView.setAdapter(adapter)
                recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
                // Asks parent views not to intercept touch events, so the list keeps its scroll
                // gestures.
                recyclerView.requestDisallowInterceptTouchEvent(true)
            }
            (binding?.rateLimitOverlay as QuickLinksTitleBinding?)?.apply {
                // The overlay uses the style's background colour, and the icon and message share
                // the icon colour.
                root.setBackgroundColor(styles.getCurrentStyle().backgroundColor())
                icon.setColorFilter(styles.getCurrentStyle().iconColor())
                message.setTextColor(styles.getCurrentStyle().iconColor())
            }
            (binding?.input as View?)?.visibility = View.GONE
            (binding?.dragBar as View?)?.visibility = View.GONE
            (binding?.bottomError as View?)?.visibility = View.GONE
            // Runs in the presenter's scope, so onDetach cancels it.
            viewModel.uiState
                .onEach(StateHandlerAdapter(this, 2))
                .launchIn(scope + ExceptionHandlers.create())
            binding?.let { bind ->
                viewsHandler.showKeyboardContent(bind.root)
            }
            // Publish the initial tooltip state, then poll the session state every second.
            viewModel.scope.launch(viewModel.mainDispatcher) {
                // Flag 0 here differs from the 1 that ObserveStateTask passes for the same kind of
                // update.
                viewModel.repository.buildTooltip(tooltipTask).let { state ->
                    viewModel.events.update(MessageListTransform(viewModel.events, state, 0))
                }
                // Non-translate requests always fetch messages; a TranslateRequest fetches only
                // when savedSelection() returns a value, and otherwise only the tooltip state is
                // published.
                if (tooltipTask !is TranslateRequest || viewModel.localStorage.savedSelection() != null) {
                    with(viewModel) { fetchMessages(tooltipTask) }
                }
            }
            // Runs on the default dispatcher until onDetach cancels viewModel.scope's
            // children. The first refresh happens immediately, before any delay.
            viewModel.scope.launch(viewModel.defaultDispatcher) {
                while (isActive) {
                    viewModel.refreshSessionState(null)
                    // Refreshes start about one second plus the refresh time apart, for example at
                    // 0 s, then roughly 1 s, then roughly 2 s.
                    delay(1000L)
                }
            }
            // Sent on every attach, so each open of the panel logs one screen-shown event.
            analytics.eventSink.send(EventUtils.buildScreenShownEvent(AnalyticsScreen.JALBEDOR_TEXT_TOOLTIPS, null), false)
        }
    }
}
