package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.Context;

import app.ime.bridge.CatalogSource;
import bridge.PreferencesProvider;
import app.ime.bridge.ViewsHandler;
import providers.ThemeProvider;

/**
 * Dagger-style factory: holds five providers and builds a new SettingsView on every get().
 */
public final class SettingsView_Factory implements zl.c_2 {
    public final am.a_2 contextProvider;
    public final am.a_2 settingsStoreProvider;
    public final am.a_2 configProvider;
    public final am.a_2 preferencesProvider;
    public final am.a_2 themeProvider;

    public SettingsView_Factory(zl.e_2 contextProvider, zl.e_2 settingsStoreProvider, zl.e_2 configProvider,
            zl.e_2 preferencesProvider, zl.e_2 themeProvider) {
        this.contextProvider = contextProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.configProvider = configProvider;
        this.preferencesProvider = preferencesProvider;
        this.themeProvider = themeProvider;
    }

    @Override
    public final Object get() {
        // Arguments must stay in SettingsView's constructor order. The settings-store provider is
        // cast to ViewsHandler and the config provider to CatalogSource, so each must supply that
        // type or the cast throws.
        return new SettingsView((Context) this.contextProvider.get(), (ViewsHandler) this.settingsStoreProvider.get(), (CatalogSource) this.configProvider.get(), (PreferencesProvider) this.preferencesProvider.get(), (ThemeProvider) this.themeProvider.get());
    }
}
