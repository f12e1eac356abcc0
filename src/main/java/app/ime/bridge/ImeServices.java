/*
 * Gives access to the keyboard language provider and the rich input method manager.
 */
package app.ime.bridge;

import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;
import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider;

public interface ImeServices {
    ImeLanguagesProvider getImeLanguagesProvider();

    RichInputMethodManager getRichInputMethodManager();
}
