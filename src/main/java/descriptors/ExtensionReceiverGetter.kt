/*
 * Returns the type of W() on a dn.c_2 argument, throwing when W() is null.
 */
package descriptors

import so.a0_2

object ExtensionReceiverGetter : (Any?) -> a0_2 {
    override fun invoke(p1: Any?): a0_2 {
        return (p1 as dn.c_2).W()!!.type
    }
}
