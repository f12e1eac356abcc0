package vibes

import app.di.ComponentFactory
import app.ime.bridge.KeyboardComponents

/** Builds the keyboard's vibes graph for the input method that hosts it. */
object VibesKeyboardComponentFactory {
    @JvmStatic
    fun create(ime: KeyboardComponents): VibesKeyboardComponent = ComponentFactory.create(ime)
}
