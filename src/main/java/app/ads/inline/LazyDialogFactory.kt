/*
 * Builds an object each time it is invoked, chosen by mode, with no caching. Mode 0 builds a new
 * ModuleContainer with a FilterViewHolder dismiss listener and the given position. Any other mode
 * returns the element at position from source's N() list, cast to m0_2.
 */
package app.ads.inline

import android.content.Context
import dn.c_2
import dn.m0_2
import sdk.AdPlatform

class LazyDialogFactory(
    private val position: Int,
    private val mode: Int,
    private val source: Any
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                // The platform context is asserted non-null, so a cleared reference throws
                // NullPointerException.
                val context = AdPlatform.contextRef.get()!! as Context
                val controller = source as InlineAdController
                val container = ModuleContainer(context, controller)
                container.setOnDismissListener(FilterViewHolder(controller))
                container.position = position
                container
            }
            else -> {
                val parameter = (source as c_2).N().get(position)
                parameter as m0_2
            }
        }
    }
}
