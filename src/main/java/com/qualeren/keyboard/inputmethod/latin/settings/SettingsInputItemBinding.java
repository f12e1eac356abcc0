package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The views of a settings input row (layout mocha_settings_item_input): the row, its number
 * field and its title. layout tells the layouts that share this binding apart (22: the input row).
 */
public final class SettingsInputItemBinding implements ViewBinding {
    public final int layout;
    private final View rootView;
    public final Object inputField;
    public final Object title;

    public SettingsInputItemBinding(final int layout, final View root, final View inputField, final View title) {
        this.layout = layout;
        this.rootView = root;
        this.inputField = inputField;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
