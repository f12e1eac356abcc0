package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.Context;

import app.ime.bridge.InputHandler;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.ViewsHandler;
import style.Styles;

/**
 * Dagger-style factory: holds five providers and builds a new SettingsView on every get().
 */
public final class SettingsView_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider settingsStoreProvider;
    public final javax.inject.Provider configProvider;
    public final javax.inject.Provider preferencesProvider;
    public final javax.inject.Provider themeProvider;

    public SettingsView_Factory(javax.inject.Provider contextProvider, javax.inject.Provider settingsStoreProvider, javax.inject.Provider configProvider,
            javax.inject.Provider preferencesProvider, javax.inject.Provider themeProvider) {
        this.contextProvider = contextProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.configProvider = configProvider;
        this.preferencesProvider = preferencesProvider;
        this.themeProvider = themeProvider;
    }

    @Override
    public final Object get() {
        // Arguments must stay in SettingsView's constructor order. The settings-store provider is
        // cast to ViewsHandler, the config provider to InputHandler, the preferences provider to
        // LifecycleOwner and the theme provider to Styles, so each must supply that type or the
        // cast throws.
        return new SettingsView((Context) this.contextProvider.get(), (ViewsHandler) this.settingsStoreProvider.get(), (InputHandler) this.configProvider.get(), (LifecycleOwner) this.preferencesProvider.get(), (Styles) this.themeProvider.get());
    }
}
