package app.chat.screen

import app.tooltip.ChatTextAdapter
import app.ui.binding2.JalbedorTextBinding

/** A chat panel whose list and views follow the chat state (the tooltip's ChatPresenter). */
interface ChatListHost {
    val adapter: ChatTextAdapter
    val binding: JalbedorTextBinding?
}
