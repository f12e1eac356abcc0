package app.chat.screen

import com.jalbedor.tappatext.presentation.chat.JalbedorTextChatView

/**
 * The chat input changed (kind 0: its text, kind 1: its height): the list keeps its newest row in
 * view above the input.
 */
internal class InputHeightCallback(
    private val ref: Any,
    private val host: ChatScreenView,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val list = host.binding?.list as? JalbedorTextChatView ?: return
        val last = host.adapter.itemCount - 1
        if (last >= 0) list.scrollToPosition(last)
    }
}
