/*
 * Returns b.a() when a is 0, otherwise b itself.
 */
package j2

class k_2(
    val b: l_2,
    val a: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.a) {
            0 -> this.b.a()
            else -> this.b
        }
    }
}
