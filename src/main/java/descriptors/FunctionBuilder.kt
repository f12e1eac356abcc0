/*
 * Applies one of six fixed call sequences to a p_2, chosen by idx, with reqConst or doubleConst as
 * the first argument of each a or b call. Indices 0 to 3 start with a(reqConst, j_2.b) and end
 * with b(reqConst, ...), while index 4 and the fallback make only two calls and end with
 * b(doubleConst, j_2.b, j_2.c). As a (p_2) -> Unit, an instance can be passed wherever such a
 * builder function is expected.
 */
package descriptors

import descriptors.j_2
import descriptors.p_2

class FunctionBuilder(private val idx: Int, private val reqConst: String, private val doubleConst: String) : (p_2) -> Unit {
    override fun invoke(p1: p_2) {
        build(p1)
    }

    private fun build(p1: p_2) {
        when (idx) {
            0 -> {
                p1.a(reqConst, j_2.b)
                p1.a(doubleConst, j_2.b, j_2.b, j_2.a, j_2.a)
                p1.b(reqConst, j_2.a)
            }
            1 -> {
                p1.a(reqConst, j_2.b)
                p1.a(doubleConst, j_2.b, j_2.b, j_2.b)
                p1.b(reqConst, j_2.b)
            }
            2 -> {
                p1.a(reqConst, j_2.b)
                p1.a(doubleConst, j_2.b, j_2.b, j_2.c, j_2.a)
                p1.b(reqConst, j_2.a)
            }
            3 -> {
                p1.a(reqConst, j_2.b)
                p1.a(reqConst, j_2.c)
                p1.a(doubleConst, j_2.b, j_2.c, j_2.c, j_2.a)
                p1.b(reqConst, j_2.a)
            }
            4 -> {
                p1.a(reqConst, j_2.c)
                p1.b(doubleConst, j_2.b, j_2.c)
            }
            else -> {
                // Any idx outside 0..4, negatives included, takes this branch.
                p1.a(reqConst, j_2.a)
                p1.b(doubleConst, j_2.b, j_2.c)
            }

        }
    }
}
