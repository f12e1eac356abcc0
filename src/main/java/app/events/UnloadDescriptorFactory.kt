/*
 * Supplies an o0_2 built from the name "unload", UnloadEvent and no annotations.
 */
package app.events

import wp.o0_2

object UnloadDescriptorFactory : () -> o0_2 {
    override fun invoke(): o0_2 = o0_2(
        "unload",
        UnloadEvent,
        arrayOfNulls<Annotation>(0)
    )
}
