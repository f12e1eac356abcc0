/*
 * Supplies an o0_2 built from the name "close", ThemeListItem and no annotations.
 */
package app.events

import wp.o0_2

object CloseDescriptorFactory : () -> o0_2 {
    override fun invoke(): o0_2 = o0_2(
        "close",
        ThemeListItem,
        arrayOfNulls<Annotation>(0)
    )
}
