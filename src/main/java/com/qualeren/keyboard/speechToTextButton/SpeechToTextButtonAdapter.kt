/*
 * Toolbar button adapter that builds the speech-to-text toolbar item by taking the editor, key and
 * view handlers, lifecycle owner and navigator from the keyboard components.
 */
package com.qualeren.keyboard.speechToTextButton

import android.content.Context
import androidx.annotation.Keep
import app.ime.bridge.KeyboardComponents
import app.ime.bridge.ToolbarItem
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter
import app.speech.SpeechToTextFeature

@Keep
class SpeechToTextButtonAdapter : ToolbarButtonAdapter
{
    override fun create(
        context: Context,
        components: KeyboardComponents,
        button: KeyboardToolbarButton
    ): ToolbarItem
    {
        val lifecycleOwner = components.lifecycleOwner
        val editor = components.editor
        val viewsHandler = components.viewsHandler
        val keysHandler = components.keysHandler
        val navigator = components.navigator
        // Arguments are passed by position, so their order must match the SpeechToTextFeature
        // constructor.
        return SpeechToTextFeature(context, editor, keysHandler, lifecycleOwner, navigator, viewsHandler)
    }
}
