/*
 * Dependency-injection provider that assembles a JalbedorTextFeature from eleven collaborators.
 * Ten come from providers passed to the constructor; the dispatcher provider is fixed to
 * ProviderKeys.mainDispatcher. get() pulls one value from each provider in the feature
 * constructor's order and casts it to the expected type.
 */
package app.overlay;

import android.content.Context;

import app.chat.screen.ChatViewModel;
import app.chat.screen.KeyboardColorProvider;

import app.ime.bridge.CatalogSource;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.ViewsHandler;


import app.links.LinkOpener;

import app.wiring.ProviderKeys;

import kotlinx.coroutines.CoroutineDispatcher;

import di.providers.ServiceProvider;

import javax.inject.Provider;

import storage.LocalStorage;

import app.analytics2.Analytics;

/**
 * Builds a new JalbedorTextFeature on every get() and caches nothing. Each call therefore registers
 * one more listener with the lifecycle owner it receives.
 */
public final class JalbedorTextFeatureFactory implements Provider {
    public final Provider editorProvider;
    public final Provider linkNavigatorProvider;
    public final Provider analyticsProvider;
    public final Provider contextProvider;
    public final Provider viewModelProvider;
    public final Provider navigatorProvider;
    /**
     * Not a constructor argument, so callers cannot choose which dispatcher the feature receives.
     */
    public final Provider mainDispatcherProvider;
    public final Provider viewsHandlerProvider;
    public final Provider stylesProvider;
    public final Provider storageProvider;
    public final Provider lifecycleOwnerProvider;

    public JalbedorTextFeatureFactory(Provider navigatorProvider, Provider viewsHandlerProvider, Provider viewModelProvider, Provider editorProvider, Provider linkNavigatorProvider, Provider stylesProvider, Provider contextProvider, Provider analyticsProvider, Provider lifecycleOwnerProvider, Provider storageProvider) {
        // Read from a static field when the factory is built; if it is null at that moment, every
        // get() throws NullPointerException.
        ServiceProvider dispatcherProvider = ProviderKeys.mainDispatcher;
        this.navigatorProvider = navigatorProvider;
        this.viewsHandlerProvider = viewsHandlerProvider;
        this.viewModelProvider = viewModelProvider;
        this.mainDispatcherProvider = dispatcherProvider;
        this.editorProvider = editorProvider;
        this.linkNavigatorProvider = linkNavigatorProvider;
        this.stylesProvider = stylesProvider;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // Each provider is queried once per call in argument order; a provider returning the wrong
        // type throws ClassCastException, and a null value is rejected by the feature's
        // constructor checks. Any reordering must still match the JalbedorTextFeature constructor,
        // whose fourth parameter takes the dispatcher.
        return new JalbedorTextFeature((KeyboardNavigator) this.navigatorProvider.get(), (ViewsHandler) this.viewsHandlerProvider.get(), (ChatViewModel) this.viewModelProvider.get(), (CoroutineDispatcher) this.mainDispatcherProvider.get(), (CatalogSource) this.editorProvider.get(), (LinkOpener) this.linkNavigatorProvider.get(), (KeyboardColorProvider) this.stylesProvider.get(), (Context) this.contextProvider.get(), (Analytics) this.analyticsProvider.get(), (LifecycleOwner) this.lifecycleOwnerProvider.get(), (LocalStorage) this.storageProvider.get());
    }
}
