package app.di;

import android.content.Context;

import app.inject.StickerRepository;
import app.vibes.VibeDownloader;

/**
 * What the keyboard's vibes graph is built from (ComponentFactory.component), set by the app's
 * start-up: the IO dispatcher's provider, the VibesDB provider (app.wiring2.ServiceFactory kind 11)
 * and the app component (a DaggerAppComponent, whose context ComponentFactory reads). It also
 * holds the sticker store that the sticker panel and StickerPackDownloadService share.
 */
public final class KeyboardVibesComponent {
    public final javax.inject.Provider dispatcherProvider;
    public final javax.inject.Provider databaseProvider;
    public final Object contextProvider;
    public final Context context;
    public StickerRepository stickers;

    public KeyboardVibesComponent(javax.inject.Provider dispatcherProvider, javax.inject.Provider databaseProvider, Object contextProvider, Context context) {
        this.dispatcherProvider = dispatcherProvider;
        this.databaseProvider = databaseProvider;
        this.contextProvider = contextProvider;
        this.context = context;
    }

    /** The sticker store (creatives saved under files/vibes), made once. */
    public final synchronized StickerRepository stickerRepository() {
        if (this.stickers == null) {
            this.stickers = new VibeDownloader(this.context);
        }
        return this.stickers;
    }
}
