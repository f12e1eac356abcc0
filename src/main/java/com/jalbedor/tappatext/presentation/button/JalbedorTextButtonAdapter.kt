/*
 * Creates the keyboard toolbar item by attaching the keyboard components to
 * LifecycleBridge.INSTANCE, then returning the dispatcher taken from LifecycleBridge.graph, cast
 * to ToolbarItem.
 */
package com.jalbedor.tappatext.presentation.button

import android.content.Context
import androidx.annotation.Keep
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter
import app.wiring.EventGraph
import app.overlay.LifecycleBridge
import app.ime.bridge.KeyboardComponents
import app.ime.bridge.ToolbarItem

@Keep internal class JalbedorTextButtonAdapter : ToolbarButtonAdapter {
    override fun create(
        context: Context,
        components: KeyboardComponents,
        button: KeyboardToolbarButton
    ): ToolbarItem {
        LifecycleBridge.INSTANCE.attach(components)
        // The graph is read only after attach; the !! throws if it is still null.
        val graph: EventGraph = LifecycleBridge.graph!!
        return graph.dispatcher.get() as ToolbarItem
    }
}
