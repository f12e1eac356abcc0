/*
 * Writes the captured flag onto a t_2 receiver through key p_2.y; a value of any other type throws
 * ClassCastException.
 */
package app.ui.dialog

import w1.p_2
import w1.r_2
import w1.s_2
import w1.t_2

class FlagSetter(private val flag: Boolean) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val receiver = value as t_2
        val properties = r_2.a
        val key: s_2 = p_2.y
        val property = r_2.a[17]
        key.a(receiver, flag)
    }
}
