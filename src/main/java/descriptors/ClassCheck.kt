/*
 * Predicate that casts its argument to n1_2 and reports whether it is an e0_2.
 */
package descriptors

import so.e0_2
import so.n1_2

object ClassCheck : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        val currentType = p1 as n1_2
        return currentType is e0_2
    }

}
