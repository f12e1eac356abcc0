/*
 * A builder block that mutates the given xp.e_2 in place, setting its c field to true.
 */
package app.events

import xp.e_2

object JsonConfigBlock : (e_2) -> kotlin.Unit {
    override fun invoke(builder: e_2) {
        builder.c = true
    }
}
