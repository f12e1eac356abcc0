/*
 * Keys handler bound to an IME. Its keyboardIdFlow field refers to the IME's own state flow, not a
 * separate one.
 */
package app.ime.bridge;

import com.qualeren.keyboard.framework.MochaIME;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MochaKeysHandler implements KeysHandler {
    public final MochaIME ime;
    public final MutableStateFlow keyboardIdFlow;

    public MochaKeysHandler(MochaIME ime) {
        this.ime = ime;
        this.keyboardIdFlow = ime.keyboardIdFlow;
    }
}
