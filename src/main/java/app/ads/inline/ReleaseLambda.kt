/*
 * Calls release on the player it is given; RELEASER is the shared instance.
 */
package app.ads.inline

import ca.o_2

class ReleaseLambda(arity: Int) : (o_2) -> Unit {
    override fun invoke(player: o_2) {
        player.release()
    }

    companion object {
        @JvmField
        val RELEASER = ReleaseLambda(1)
    }
}
