/*
 * Wraps one BackgroundDrawableFactory so it can be passed and read as a field.
 */
package app.vibes;

import theme.BackgroundDrawableFactory;

public final class StylesHolder {
    public final BackgroundDrawableFactory styles;

    public StylesHolder(BackgroundDrawableFactory styles) {
        this.styles = styles;
    }
}
