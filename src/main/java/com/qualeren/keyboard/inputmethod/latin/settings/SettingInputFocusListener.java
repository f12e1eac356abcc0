/*
 * When a setting's text field gains focus, brings the keyboard view to the front and points the
 * input handler's connection at that field, so typed keys go into the setting.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;
import android.widget.EditText;

import app.ime.bridge.InputHandler;
import app.ime.bridge.KeyboardViewManager;

public final class SettingInputFocusListener implements View.OnFocusChangeListener {
    public final SettingsView settingsView;
    public final SettingsView.SettingInputItem inputItem;

    public SettingInputFocusListener(SettingsView settingsView, SettingsView.SettingInputItem inputItem) {
        this.settingsView = settingsView;
        this.inputItem = inputItem;
    }

    @Override
    public final void onFocusChange(View view, boolean isFocused) {
        SettingsView settingsView = this.settingsView;
        SettingsView.SettingInputItem inputItem = this.inputItem;
        // Losing focus does nothing, so the connection stays on this field until other code
        // replaces it.
        if (isFocused) {
            View keyboardView = ((KeyboardViewManager) settingsView.viewsHandler).getKeyboardView();
            // If there is no keyboard view, only the input connection is moved.
            if (keyboardView != null) {
                keyboardView.bringToFront();
            }
            EditText inputField = (EditText) inputItem.binding.inputField;
            ((InputHandler) settingsView.editor).replaceInputConnection(inputField);
        }
    }
}
