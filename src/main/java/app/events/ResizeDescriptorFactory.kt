/*
 * Supplies an o0_2 built from the name "resize", ResizeEvent and no annotations.
 */
package app.events

import wp.o0_2

object ResizeDescriptorFactory : () -> o0_2 {
    override fun invoke(): o0_2 = o0_2(
        "resize",
        ResizeEvent,
        arrayOfNulls<Annotation>(0)
    )
}
