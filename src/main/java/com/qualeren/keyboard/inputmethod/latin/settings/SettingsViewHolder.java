package com.qualeren.keyboard.inputmethod.latin.settings;

/**
 * The views of the keyboard settings screen (layout mocha_settings_view): its root, the ABC bar,
 * the drag bar and the list of rows.
 */
public final class SettingsViewHolder {
    public Object root;
    public Object abcBar;
    public Object dragBar;
    public Object recyclerView;
}
