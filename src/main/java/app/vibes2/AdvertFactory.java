/*
 * A Dagger factory that builds one of two vibes panels from eighteen shared providers, chosen by
 * index: 0 gives a GifVibesPanel and any other value gives a StickersContentPresenter. Both
 * branches put their arguments in the same eighteen positions. Several provider slots, however,
 * are read as different types in each branch, so the providers wired in must match the index. Each
 * call to get resolves the providers again, except for one slot per branch that is passed on
 * unresolved.
 */
package app.vibes2;

import android.content.Context;

import javax.inject.Provider;

import app.analytics2.Analytics;

import app.ime.bridge.CatalogSource;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.Toolbar2;
import app.ime.bridge.ViewsHandler;

import com.qualeren.sdk.adverts.NimbusFullscreenAdvert;

import app.network2.ConfigRepository;

import theme.BackgroundDrawableFactory;

import emoji.EmojiCache;

import kotlinx.coroutines.CoroutineDispatcher;

import app.links.Preferences;

import app.browser.overlay.ViewRegistry;

import app.stickers2.StickerMimeTypeFilter;
import app.stickers2.StickersContentPresenter;
import app.stickers2.StickersVibesPresenter;

import app.inject.StickerRepository;

import app.vibes.VibeInsertionHandler;


public final class AdvertFactory implements dagger.internal.Factory {
    /**
     * Selects the product in get: 0 builds a GifVibesPanel, and every other value builds a
     * StickersContentPresenter.
     */
    public final int index;
    public final Provider advert;
    public final Provider analytics;
    public final Provider backgroundFactory;
    public final Provider configRepository;
    public final Provider context;
    public final Provider editor;
    public final Provider emojiCache;
    public final Provider handlerSource;
    public final Provider insertionHandler;
    public final Provider ioDispatcher;
    public final Provider lifecycleOwner;
    public final Provider mediaSource;
    public final Provider navigator;
    public final Provider preferences;
    public final Provider toolbar;
    public final Provider viewDelegate;
    public final Provider viewRegistry;
    public final Provider viewsHandler;

    /**
     * The providers are stored in parameter order under the field names, so provider2 becomes
     * ioDispatcher, provider22 becomes context and so on up to provider218, which becomes advert.
     * The index comes last.
     */
    public AdvertFactory(Provider provider2, Provider provider22, Provider provider23, Provider provider24, Provider provider25, Provider provider26, Provider provider27, Provider provider28, Provider provider29, Provider provider210, Provider provider211, Provider provider212, Provider provider213, Provider provider214, Provider provider215, Provider provider216, Provider provider217, Provider provider218, int i) {
        this.index = i;
        this.ioDispatcher = provider2;
        this.context = provider22;
        this.toolbar = provider23;
        this.editor = provider24;
        this.lifecycleOwner = provider25;
        this.preferences = provider26;
        this.navigator = provider27;
        this.emojiCache = provider28;
        this.viewsHandler = provider29;
        this.viewDelegate = provider210;
        this.backgroundFactory = provider211;
        this.mediaSource = provider212;
        this.handlerSource = provider213;
        this.insertionHandler = provider214;
        this.configRepository = provider215;
        this.analytics = provider216;
        this.viewRegistry = provider217;
        this.advert = provider218;
    }

    @Override
    public final Object get() {
        int i = this.index;
        Provider ref = this.advert;
        Provider ref2 = this.viewRegistry;
        Provider ref3 = this.analytics;
        Provider ref4 = this.handlerSource;
        Provider ref5 = this.mediaSource;
        Provider ref6 = this.backgroundFactory;
        Provider ref7 = this.viewDelegate;
        Provider ref8 = this.viewsHandler;
        Provider ref9 = this.emojiCache;
        Provider ref10 = this.navigator;
        Provider ref11 = this.preferences;
        Provider ref12 = this.lifecycleOwner;
        Provider ref13 = this.editor;
        Provider ref14 = this.toolbar;
        Provider ref15 = this.context;
        Provider ref16 = this.ioDispatcher;
        // Only 0 is a named case, so negative and large indexes alike take the default branch.
        switch (i) {
            case 0:
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) ref16.get();
                Context appContext = (Context) ref15.get();
                Toolbar2 toolbar = (Toolbar2) ref14.get();
                CatalogSource editor = (CatalogSource) ref13.get();
                LifecycleOwner lifecycleOwner = (LifecycleOwner) ref12.get();
                Preferences preferences = (Preferences) ref11.get();
                KeyboardNavigator navigator = (KeyboardNavigator) ref10.get();
                EmojiCache emojiCache = (EmojiCache) ref9.get();
                ViewsHandler viewsHandler = (ViewsHandler) ref8.get();
                // In this branch the viewDelegate slot holds a VibesGifsToolbarButton, the
                // mediaSource slot a VibesMediaList and the handlerSource slot a
                // VibeInsertionHandler.
                VibesGifsToolbarButton toolbarButton = (VibesGifsToolbarButton) ref7.get();
                BackgroundDrawableFactory backgroundDrawableFactory = (BackgroundDrawableFactory) ref6.get();
                VibesMediaList list = (VibesMediaList) ref5.get();
                VibeInsertionHandler handler = (VibeInsertionHandler) ref4.get();
                // Handed over as a provider, resolved later by the panel.
                Provider ref17 = this.insertionHandler;
                // The config repository is resolved here, whereas the stickers branch passes this
                // slot on as a provider.
                ConfigRepository configRepository = (ConfigRepository) this.configRepository.get();
                Analytics analytics = (Analytics) ref3.get();
                ViewRegistry viewRegistry = (ViewRegistry) ref2.get();
                NimbusFullscreenAdvert nimbusFullscreenAdvert = (NimbusFullscreenAdvert) ref.get();
                // The unresolved insertionHandler provider is the fourteenth of the eighteen
                // arguments.
                return new GifVibesPanel(ioDispatcher, appContext, toolbar, editor, lifecycleOwner, preferences, navigator, emojiCache, viewsHandler, toolbarButton, backgroundDrawableFactory, list, handler, ref17, configRepository, analytics, viewRegistry, nimbusFullscreenAdvert);
            // Reached for every index other than 0.
            default:
                CoroutineDispatcher ioDispatcher2 = (CoroutineDispatcher) ref16.get();
                Context appContext2 = (Context) ref15.get();
                Toolbar2 toolbar2 = (Toolbar2) ref14.get();
                CatalogSource editor2 = (CatalogSource) ref13.get();
                LifecycleOwner lifecycleOwner2 = (LifecycleOwner) ref12.get();
                Preferences preferences2 = (Preferences) ref11.get();
                KeyboardNavigator navigator2 = (KeyboardNavigator) ref10.get();
                EmojiCache emojiCache2 = (EmojiCache) ref9.get();
                ViewsHandler viewsHandler2 = (ViewsHandler) ref8.get();
                // Here the viewDelegate, mediaSource and handlerSource slots are read as
                // StickersVibesPresenter, StickerRepository and StickerMimeTypeFilter. Providers
                // wired for the GIF branch would therefore fail these casts.
                StickersVibesPresenter stickersVibesPresenter = (StickersVibesPresenter) ref7.get();
                BackgroundDrawableFactory backgroundDrawableFactory2 = (BackgroundDrawableFactory) ref6.get();
                StickerRepository stickerRepository = (StickerRepository) ref5.get();
                StickerMimeTypeFilter stickerMimeTypeFilter = (StickerMimeTypeFilter) ref4.get();
                // Unlike the GIF branch, this branch resolves the insertion handler and passes the
                // config repository on as a provider in fifteenth position.
                VibeInsertionHandler insertionHandler2 = (VibeInsertionHandler) this.insertionHandler.get();
                // Handed over as a provider, resolved later by the presenter.
                Provider ref18 = this.configRepository;
                Analytics analytics2 = (Analytics) ref3.get();
                ViewRegistry viewRegistry2 = (ViewRegistry) ref2.get();
                NimbusFullscreenAdvert nimbusFullscreenAdvert2 = (NimbusFullscreenAdvert) ref.get();
                return new StickersContentPresenter(ioDispatcher2, appContext2, toolbar2, editor2, lifecycleOwner2, preferences2, navigator2, emojiCache2, viewsHandler2, stickersVibesPresenter, backgroundDrawableFactory2, stickerRepository, stickerMimeTypeFilter, insertionHandler2, ref18, analytics2, viewRegistry2, nimbusFullscreenAdvert2);
        }
    }
}
