package app.chat.screen

import kotlin.jvm.internal.Ref

class ChatListAction(
    private val kind: Int,
    private val holder: Ref.ObjectRef<Int>,
    private val view: ChatScreenView,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Remembers the list position so that it can be restored afterwards.
            0 -> holder.element = view.layoutManager.findLastVisibleItemPosition()
            else -> {
                // Does nothing until kind 0 has saved a position, because holder.element stays
                // null until then.
                val position = holder.element ?: return
                view.binding!!.chatList.scrollToPosition(position)
            }
        }
    }
}
