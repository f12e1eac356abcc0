/*
 * A single function type whose id picks the behaviour: ids 0 to 2 act on or cast the argument and
 * return Unit, and any other id wraps the numeric argument in a ScrollPosition. The companion
 * keeps shared instances for ids 0 to 3.
 */
package app.overscroll

class IndexedLambda(val id: Int) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        when (id) {
            0 -> { (p as f1.e_2 as s1.j0_2).b() }

            1 -> {
                p as q1.f0_2
            }

            2 -> {
                (p as w1.t_2).run {
                    val semanticsNode = w1.d_2.c
                    w1.p_2.d.a(this, semanticsNode)
                }
            }

            else -> { return ScrollPosition((p as Number).toInt()) }
        }
        return Unit
    }

    companion object {
        @JvmField
        val ZERO = IndexedLambda(0)

        @JvmField
        val ONE = IndexedLambda(1)

        @JvmField
        val TWO = IndexedLambda(2)

        @JvmField
        val THREE = IndexedLambda(3)
    }

}
