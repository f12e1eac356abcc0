package app.ime.bridge;

import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;
import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider;

/**
 * Both getters throw a NullPointerException on every call.
 */
public final class ImeServicesStub implements ImeServices {
    @Override
    public final ImeLanguagesProvider getImeLanguagesProvider() {
        throw null;
    }

    @Override
    public final RichInputMethodManager getRichInputMethodManager() {
        throw null;
    }
}
