package app.ime.bridge;

import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;
import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider;

/**
 * The IME's default services: the enabled languages and the input-method manager.
 */
public final class ImeServicesStub implements ImeServices {
    @Override
    public final ImeLanguagesProvider getImeLanguagesProvider() {
        return new ImeLanguagesProviderImpl(this);
    }

    @Override
    public final RichInputMethodManager getRichInputMethodManager() {
        return RichInputMethodManager.instance;
    }
}
