/*
 * Holds one static ProviderFactory, made with 12 when the class loads and shared by every user of
 * the class.
 */
package app.model;

import app.di3.ProviderFactory;

public abstract class SharedPool {

    public static final ProviderFactory sharedCache = new ProviderFactory(12);
}
