/*
 * Holds a single static ProviderFactory shared by every user of this class.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

import app.di3.ProviderFactory;

public abstract class FilterState {
    public static final ProviderFactory PROVIDER_FACTORY = new ProviderFactory(13);
}
