package app.ime.bridge

import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardId

/** [KeyboardIdEmitter] sends out the id held by the [KeyboardId] of the Mocha keyboard. */
internal class KeyboardIdEmitter(private val ime: MochaIME) {

    /** Emits the current keyboard's id into [MochaIME.keyboardIdFlow]. */
    suspend fun emit() {
        // Emits nothing when there is no view, keyboard or keyboard id.
        val keyboard = ime.keyboardView?.keyboard ?: return
        val keyboardId = keyboard.id ?: return
        ime.keyboardIdFlow.emit(keyboardId.id)
    }
}
