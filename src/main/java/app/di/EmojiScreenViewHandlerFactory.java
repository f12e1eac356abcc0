/*
 * Supplies the emoji panel's view handler to Dagger. The constructor only stores the ten
 * providers. Each get() asks every provider once and passes the results to a new
 * EmojiScreenViewHandler, so nothing is cached between calls, and any scoping must come from
 * whatever wraps this factory.
 */
package app.di;

import android.content.Context;
import android.os.Handler;

import app.ime.bridge.CatalogSource;
import app.ime.bridge.ViewsHandler;
import app.links.LongClickHandler;
import app.styles.ActiveItemStyles;
import app.styles.ColorStyles;
import app.styles.DrawableFactory;
import emoji.vibes.EmojiScreenViewHandler;
import theme.BackgroundDrawableFactory;
import app.theme.ThemeProvider;

/**
 * The emoji panel's view handler of the keyboard graph: every get() builds a new
 * EmojiScreenViewHandler from the ten providers, in its constructor's order.
 */
public final class EmojiScreenViewHandlerFactory implements dagger.internal.Factory {
    /**
     * The providers are raw, so their types are checked only by the casts in get(); a wrong
     * binding fails there with a ClassCastException, not at construction.
     */
    public final javax.inject.Provider context;
    public final javax.inject.Provider viewsHandler;
    public final javax.inject.Provider editor;
    public final javax.inject.Provider styles;
    public final javax.inject.Provider backgroundStyles;
    public final javax.inject.Provider handler;
    public final javax.inject.Provider longClickHandler;
    public final javax.inject.Provider abcBarStyles;
    public final javax.inject.Provider keyboardIcons;
    public final javax.inject.Provider themes;

    /** kind 1 is the view handler, the only kind the graph asks for. */
    public EmojiScreenViewHandlerFactory(javax.inject.Provider context, javax.inject.Provider viewsHandler, javax.inject.Provider editor, javax.inject.Provider styles,
            javax.inject.Provider backgroundStyles, javax.inject.Provider handler, javax.inject.Provider longClickHandler, javax.inject.Provider abcBarStyles,
            javax.inject.Provider keyboardIcons, javax.inject.Provider themes, int kind) {
        this.context = context;
        this.viewsHandler = viewsHandler;
        this.editor = editor;
        this.styles = styles;
        this.backgroundStyles = backgroundStyles;
        this.handler = handler;
        this.longClickHandler = longClickHandler;
        this.abcBarStyles = abcBarStyles;
        this.keyboardIcons = keyboardIcons;
        this.themes = themes;
    }

    @Override
    public Object get() {
        // Each provider maps to one argument: editor yields the CatalogSource, styles the
        // BackgroundDrawableFactory, backgroundStyles the ColorStyles, abcBarStyles the
        // ActiveItemStyles and keyboardIcons the DrawableFactory, so swapping two providers breaks
        // the casts.
        return new EmojiScreenViewHandler((Context) context.get(), (ViewsHandler) viewsHandler.get(), (CatalogSource) editor.get(),
                (BackgroundDrawableFactory) styles.get(), (ColorStyles) backgroundStyles.get(), (Handler) handler.get(),
                (LongClickHandler) longClickHandler.get(), (ActiveItemStyles) abcBarStyles.get(), (DrawableFactory) keyboardIcons.get(),
                (ThemeProvider) themes.get());
    }
}
