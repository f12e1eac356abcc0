/*
 * Kind 0 adds the second argument, a context element, to the first argument, a coroutine context.
 * Other kinds return the first argument as a Boolean.
 */
package coroutine.support

import kotlin.coroutines.CoroutineContext

class PairSelector(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        else -> p1 as Boolean
    }

    companion object {
        @JvmField
        val plusElement = PairSelector(0)

        @JvmField
        val keepResult = PairSelector(1)
    }
}
