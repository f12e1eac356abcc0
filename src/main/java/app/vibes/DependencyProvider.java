/*
 * Creates one of two objects on each get(), chosen by index: 0 builds a VibesContentView, and any
 * other value builds a StickersVibesPresenter. Both branches share the nine provider fields but
 * give them different roles, so the field names only match their use in the index 0 branch. Every
 * call reads the providers again and returns a new instance. Nothing is cached here.
 */
package app.vibes;

import android.content.Context;
import android.os.Handler;

import app.ime.bridge.CatalogSource;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.ViewsHandler;
import app.inject.StickerRepository;
import app.injection.ProviderFactory;
import app.links.LongClickHandler;
import app.links.Preferences;
import app.stickers2.StickerMimeTypeFilter;
import app.stickers2.StickersVibesPresenter;
import app.styles.ActiveItemStyles;
import app.styles.ColorStyles;
import theme.BackgroundDrawableFactory;

public final class DependencyProvider implements dagger.internal.Factory {
    /**
     * Only 0 is tested in get(), so 1, 2 or -1 all build the presenter.
     */
    public final int index;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider viewHandlerProvider;
    public final javax.inject.Provider editorProvider;
    public final javax.inject.Provider stylesProvider;
    public final javax.inject.Provider backgroundStylesProvider;
    public final javax.inject.Provider handlerProvider;
    public final javax.inject.Provider longClickHandlerProvider;
    public final javax.inject.Provider abcBarStylesProvider;
    public final javax.inject.Provider placeholdersDrawables2Provider;

    /**
     * The last parameter is typed as a dagger Factory, which is itself a Provider, so it is kept
     * in a Provider field like the others.
     */
    public DependencyProvider(javax.inject.Provider contextProvider, javax.inject.Provider viewHandlerProvider, javax.inject.Provider editorProvider, javax.inject.Provider stylesProvider, javax.inject.Provider backgroundStylesProvider,
            javax.inject.Provider handlerProvider, javax.inject.Provider longClickHandlerProvider, javax.inject.Provider abcBarStylesProvider,
            dagger.internal.Factory placeholdersDrawables2Provider, int index) {
        this.index = index;

        this.contextProvider = contextProvider;
        this.viewHandlerProvider = viewHandlerProvider;
        this.editorProvider = editorProvider;
        this.stylesProvider = stylesProvider;
        this.backgroundStylesProvider = backgroundStylesProvider;
        this.handlerProvider = handlerProvider;
        this.longClickHandlerProvider = longClickHandlerProvider;
        this.abcBarStylesProvider = abcBarStylesProvider;
        this.placeholdersDrawables2Provider = placeholdersDrawables2Provider;
    }

    @Override
    public final Object get() {
        if (index == 0) {
            // Arguments are evaluated left to right, so the providers are queried in field order.
            // Each provider must yield exactly the type it is cast to, or get() throws
            // ClassCastException here.
            return new VibesContentView(((Context) contextProvider.get()),
                    ((ViewsHandler) viewHandlerProvider.get()),
                    ((CatalogSource) editorProvider.get()),
                    ((BackgroundDrawableFactory) stylesProvider.get()),
                    ((ColorStyles) backgroundStylesProvider.get()),
                    ((Handler) handlerProvider.get()),
                    ((LongClickHandler) longClickHandlerProvider.get()),
                    ((ActiveItemStyles) abcBarStylesProvider.get()),
                    ((StylesHolder) placeholdersDrawables2Provider.get()));
        } else {
            // In this branch the roles shift: viewHandlerProvider must yield a CatalogSource,
            // editorProvider a LifecycleOwner, and the last provider a CoroutineScope rather than
            // a StylesHolder.
            Context context = (Context) contextProvider.get();
            CatalogSource editor = (CatalogSource) viewHandlerProvider.get();
            LifecycleOwner lifecycleOwner = (LifecycleOwner) editorProvider.get();
            StickerMimeTypeFilter mimeTypeFilter = (StickerMimeTypeFilter) stylesProvider.get();
            // backgroundStylesProvider is not read now. DoubleCheck.lazy defers the value to the
            // first Lazy.get() and reuses that result on later calls to the same Lazy.
            dagger.Lazy lazyPresenter = dagger.internal.DoubleCheck.lazy(new ProviderFactory(backgroundStylesProvider, 2));
            return new StickersVibesPresenter(context,
                    editor,
                    lifecycleOwner,
                    mimeTypeFilter,
                    lazyPresenter,
                    ((KeyboardNavigator) handlerProvider.get()),
                    ((StickerRepository) longClickHandlerProvider.get()),
                    ((Preferences) abcBarStylesProvider.get()),
                    ((kotlinx.coroutines.CoroutineScope) placeholdersDrawables2Provider.get()));
        }
    }
}
