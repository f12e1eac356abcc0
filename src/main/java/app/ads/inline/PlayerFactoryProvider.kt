/*
 * Configures an o1_2 builder on the application context and wraps it in r1_2; FACTORY is the
 * shared instance.
 */
package app.ads.inline

import android.content.Context
import ca.o1_2
import ca.r1_2
import eb.k_2
import hd.b_2

class PlayerFactoryProvider(arity: Int) : (Context, k_2) -> r1_2 {
    override fun invoke(context: Context, factory: k_2): r1_2 {
        val builder = o1_2(context.applicationContext)
        // The flag is negated before p is set to true. Reversing the order would always pass
        // false.
        val built = builder.p
        val notBuilt = !built
        b_2.l(notBuilt)
        builder.p = true
        return r1_2(builder)
    }

    companion object {
        @JvmField
        val FACTORY = PlayerFactoryProvider(2)
    }
}
