package app.ime.bridge;

import com.qualeren.keyboard.framework.MochaIME;

import flows.ValueFlow;

public final class MochaKeysHandler implements KeysHandler {
    public final MochaIME ime;
    public final ValueFlow keyboardIdFlow;

    public MochaKeysHandler(MochaIME ime) {
        this.ime = ime;
        // Keeps the keyboard id flow that the ime held at construction time.
        this.keyboardIdFlow = ime.keyboardIdFlow;
    }
}
