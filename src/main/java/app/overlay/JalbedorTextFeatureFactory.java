package app.overlay;

import android.content.Context;

import app.chat.screen.ChatViewModel;
import app.chat.screen.KeyboardColorProvider;

import app.ime.bridge.CatalogSource;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.ViewsHandler;

import app.injection2.InstanceFactory;
import app.injection2.InstanceProvider;

import app.links.LinkOpener;

import app.wiring.ProviderKeys;

import kotlinx.coroutines.CoroutineDispatcher;

import di.providers.ServiceProvider;

import inject.ProviderRef;

import lifecycle.LifecycleOwnerFactory;

import persistence.LocalStorage;

import styling.StylesFactory;

import tracking.Analytics;

/**
 * Builds a new JalbedorTextFeature on every get() and caches nothing. Each call therefore registers
 * one more listener with the lifecycle owner it receives.
 */
public final class JalbedorTextFeatureFactory implements InstanceFactory {
    public final ProviderRef editorProvider;
    public final ProviderRef linkNavigatorProvider;
    public final ProviderRef analyticsProvider;
    public final ProviderRef contextProvider;
    public final ProviderRef viewModelProvider;
    public final ProviderRef navigatorProvider;
    public final ProviderRef mainDispatcherProvider;
    public final ProviderRef viewsHandlerProvider;
    public final ProviderRef stylesProvider;
    public final ProviderRef storageProvider;
    public final ProviderRef lifecycleOwnerProvider;

    /**
     * The dispatcher is not a parameter. It always comes from ProviderKeys.mainDispatcher and is
     * read when the factory is constructed.
     */
    public JalbedorTextFeatureFactory(InstanceProvider navigatorProvider, InstanceProvider viewsHandlerProvider, InstanceProvider viewModelProvider, InstanceProvider editorProvider, InstanceProvider linkNavigatorProvider, StylesFactory stylesProvider, InstanceProvider contextProvider, InstanceProvider analyticsProvider, LifecycleOwnerFactory lifecycleOwnerProvider, InstanceProvider storageProvider) {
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
        // Providers are resolved in the feature constructor's parameter order. A provider that
        // yields another type causes a ClassCastException here.
        return new JalbedorTextFeature((KeyboardNavigator) this.navigatorProvider.get(), (ViewsHandler) this.viewsHandlerProvider.get(), (ChatViewModel) this.viewModelProvider.get(), (CoroutineDispatcher) this.mainDispatcherProvider.get(), (CatalogSource) this.editorProvider.get(), (LinkOpener) this.linkNavigatorProvider.get(), (KeyboardColorProvider) this.stylesProvider.get(), (Context) this.contextProvider.get(), (Analytics) this.analyticsProvider.get(), (LifecycleOwner) this.lifecycleOwnerProvider.get(), (LocalStorage) this.storageProvider.get());
    }
}
