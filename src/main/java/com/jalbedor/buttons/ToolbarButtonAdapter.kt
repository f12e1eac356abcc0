/*
 * Factory contract, kept from shrinking, that builds a toolbar item from a configured toolbar
 * button, or returns null.
 */
package com.jalbedor.buttons

import android.content.Context
import androidx.annotation.Keep
import app.ime.bridge.KeyboardComponents
import app.ime.bridge.ToolbarItem
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton

@Keep
interface ToolbarButtonAdapter {
    fun create(context: Context, components: KeyboardComponents, button: KeyboardToolbarButton): ToolbarItem?
}
