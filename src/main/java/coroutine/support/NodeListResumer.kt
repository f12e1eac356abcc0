package coroutine.support

import coroutine.internal.LockFreeLinkedListNode

/**
 * Yields the child jobs of [owner]: the single child handle, or every child handle in its node list.
 */
class NodeListResumer(
    private val owner: ItemOwner
) {

    fun children(): Sequence<ChildJob> = sequence {
        val state = owner.state
        if (state is ChildHandleNode) {
            yield(state.childJob)
            return@sequence
        }
        if (state !is Incomplete) return@sequence
        val list = state.list ?: return@sequence
        // The walk starts after the list head and stops on returning to it, so the head itself is
        // never yielded.
        var node = list.next as LockFreeLinkedListNode
        while (node != list) {
            if (node is ChildHandleNode) {
                yield(node.childJob)
            }
            node = node.nextNode
        }
    }
}
