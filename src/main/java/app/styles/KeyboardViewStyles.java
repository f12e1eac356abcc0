package app.styles;

import app.di2.ComponentHolder;
import app.di2.DaggerAppComponent;

/**
 * The keyboard view's styles: the app graph's KeyStyles, which read the selected theme on every
 * call, so a redraw after a theme change takes the new theme's colours. Null before the graph is
 * built.
 */
public final class KeyboardViewStyles {
    private KeyboardViewStyles() {
    }

    public static KeyStyles current() {
        DaggerAppComponent component = ComponentHolder.component;
        return component != null ? component.provideKeyStyles() : null;
    }
}
