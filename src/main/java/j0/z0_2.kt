/*
 * Stores arguments and, when called with an n_2 and an Int, passes them all to a1_2.c.
 */
package j0

import app.state.n_2
import app.state.t_2

class z0_2(
    val a: y1.d_2,
    val b: x0.o_2,
    val c: Long,
    val d: Long,
    val e: d2.l_2,
    val f: d2.o_2,
    val j: d2.g_2,
    val m: Long,
    val n: j2.h_2,
    val t: j2.g_2,
    val u: Long,
    val w: Int,
    val S: Boolean,
    val T: Int,
    val U: Int,
    val V: Map<*, *>,
    val W: (Any?) -> Any?,
    val X: y1.b0_2,
    val Y: Int,
    val Z: Int,
    val a0: Int
) : (n_2, Int) -> Unit {
    override fun invoke(composer: n_2, changed: Int) {
        // Y has its lowest bit set before t_2.m, while Z goes through t_2.m unchanged.
        a1_2.c(a, b, c, d, e, f, j, m, n, t, u, w, S, T, U, V, W, X, composer, t_2.m(Y or 1), t_2.m(Z), a0)
    }
}
