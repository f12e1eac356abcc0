/*
 * Supplies an o0_2 built from "exposureChange", ThemesObserver and no annotations.
 */
package app.events

import wp.o0_2

object ExposureChangeDescriptorFactory : () -> o0_2 {
    override fun invoke(): o0_2 = o0_2(
        "exposureChange",
        ThemesObserver,
        arrayOfNulls<Annotation>(0)
    )
}
