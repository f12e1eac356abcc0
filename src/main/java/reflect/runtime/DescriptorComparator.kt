package reflect.runtime

import dn.o_2
import dn.q_2

/** Compares two descriptors; when the comparison gives no result they count as equal. */
object DescriptorComparator : (Any?, Any?) -> Int {
    override fun invoke(a: Any?, b: Any?): Int =
        q_2.b(a as o_2, b as o_2) ?: 0
}
