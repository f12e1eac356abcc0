/*
 * Predicate that is true only when w0().a() of an n1_2 argument is non-null and matches cn.d_2.f
 * both by name and through io.d_2.c.
 */
package descriptors

import so.n1_2

object CompanionCheck : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        val descriptor = (p1 as n1_2).w0().a() ?: return false

        val companionObject = cn.d_2.f

        return descriptor.name == companionObject.f() && io.d_2.c(descriptor) == companionObject
    }
}
