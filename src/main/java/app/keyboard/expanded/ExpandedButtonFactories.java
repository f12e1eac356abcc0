/*
 * Holds two shared provider factories, made once when the class loads, with kinds 17 and 18.
 */
package app.keyboard.expanded;

import app.di3.ProviderFactory;

public abstract class ExpandedButtonFactories {
    public static final ProviderFactory expandedFactory = new ProviderFactory(17);
    public static final ProviderFactory nestedFactory = new ProviderFactory(18);
}
