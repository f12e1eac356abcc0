/*
 * Builds the clipboard toolbar button. It reads the editor and lifecycle owner from the keyboard
 * components and the analytics service from the shared app component, checks that each is
 * non-null, and passes all three to ClipboardToolbarButton.
 */
package com.qualeren.keyboard.clipboardButton

import android.content.Context
import androidx.annotation.Keep
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter
import app.keyboard.SwitchStyler
import app.di2.DaggerAppComponent
import app.prefs.ClipboardButtonComponent
import app.toolbar2.ClipboardToolbarButton
import app.ime.bridge.KeyboardComponents
import app.ime.bridge.ToolbarItem

@Keep
class ClipboardButtonAdapter : ToolbarButtonAdapter {
    override fun create(context: Context, components: KeyboardComponents, button: KeyboardToolbarButton): ToolbarItem {
        val appComponent = SwitchStyler.instance

        val clipboardComponent = ClipboardButtonComponent(appComponent, components)
        val editor = components.editor
        dagger.internal.Preconditions.checkNotNullFromComponent(editor)
        val lifecycleOwner = clipboardComponent.components.lifecycleOwner
        dagger.internal.Preconditions.checkNotNullFromComponent(lifecycleOwner)
        // The cast requires the app component to be a DaggerAppComponent, or this line throws
        // ClassCastException.
        val analytics = (clipboardComponent.appComponent as DaggerAppComponent).analytics()
        dagger.internal.Preconditions.checkNotNullFromComponent(analytics)

        return ClipboardToolbarButton(editor, lifecycleOwner, analytics)
    }
}
