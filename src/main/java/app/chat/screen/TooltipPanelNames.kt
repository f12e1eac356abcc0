package app.chat.screen

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics2.Analytics
import app.ime.bridge.CatalogSource
import app.ime.bridge.InputHandler
import app.ime.bridge.ViewsHandler
import app.keyboard.KeyboardDragHandler
import app.prefs.QuickLinksTitleBinding
import app.styles.ColorStyles
import app.theme.ThemeResources
import app.topics.TopicAnalyticsTracker
import chat.TextAssistRepository
import chat.TopicSession
import com.jalbedor.tappatext.presentation.chat.JalbedorTextChatView
import storage.LocalStorage

// The names the tooltip's chat panel (ChatPresenter and its actions) uses for parts that stand
// elsewhere under other names.

/** The panel's retry (kind 0) and scroll-to-bottom (kind 1) actions. */
typealias ScrollAction = ChatScrollAction

/** The answer's copy (kind 0) and paste (kind 1) buttons. */
typealias DeleteAction = TooltipClipAction

/** The state the panel starts from on every open. */
typealias InitialChatState = JalbedorTextScreenState

/** Renders each chat state into the panel (PlaceholderViewHolder's presenter kinds). */
fun StateHandlerAdapter(presenter: ChatListHost, kind: Int): suspend (JalbedorTextScreenState) -> Unit {
    val handler = PlaceholderViewHolder(presenter, kind)
    return { state -> handler.renderState(state) }
}

/** The analytics the panel's screen event goes to. */
val TopicAnalyticsTracker.eventSink: Analytics get() = sink

/** The analytics the panel's button events go to. */
val TopicAnalyticsTracker.tracker: Analytics get() = sink

/** The AI text preferences (the stored topic_id). */
val TopicAnalyticsTracker.preferences: LocalStorage get() = settingsStore

/** The language chosen in the translate answer's menu; none until one is chosen. */
fun LocalStorage.savedSelection(): String? = sharedPreferences.getString("language", null)

/** The chat's topic session. */
val TextAssistRepository.session: TopicSession get() = topicModel

/** Closes the topic session when the panel goes. */
fun TopicSession.reset() = closeChatSession()

/** The panel's background: the keyboard background. */
fun ColorStyles.createDrawable(): Drawable = toDrawable()

/** The rate-limit overlay's background: the keyboard's background colour. */
fun ThemeResources.backgroundColor(): Int = keyboardBackgroundColor

/** The keyboard's views, which the list asks to grow or shrink. */
var JalbedorTextChatView.viewsHandler: ViewsHandler?
    get() = listener
    set(value) {
        listener = value
    }

/** The view whose height the drag handler changes. */
var KeyboardDragHandler.contentView: View?
    get() = view
    set(value) {
        view = value
    }

/** Run once the list is dragged open. */
var KeyboardDragHandler.expandCallback: Function0<*>?
    get() = expandListener
    set(value) {
        expandListener = value
    }

/** Run once the list is dragged closed. */
var KeyboardDragHandler.collapseCallback: Function0<*>?
    get() = collapseListener
    set(value) {
        collapseListener = value
    }

/** The rate-limit overlay's icon. */
val QuickLinksTitleBinding.icon: ImageView get() = imageView

/** The rate-limit overlay's warning text. */
val QuickLinksTitleBinding.message: TextView get() = textViewTitle

/** Replaces the whole text of the field the keyboard types into (the answer's paste button). */
fun CatalogSource.replaceAllText(text: CharSequence) = (this as InputHandler).replaceAllText(text)
