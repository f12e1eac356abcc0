/*
 * A modifier node whose S callback runs kind 0 of LambdaAction to fill a holder and then passes
 * the result on; l0 does nothing.
 */
package app.overscroll

import kotlin.jvm.internal.Ref

class OverscrollModifierNode : x0.n_2(), s1.m_2, s1.e1_2 {

    override fun S() {
        val holder = Ref.ObjectRef<Any?>()
        s1.g_2.v(this, LambdaAction(0, holder, this))
        com.google.android.gms.internal.pal.a_2.C(holder.element)
    }

    override fun l0() {
        // Nothing to do here.
    }

}
