package com.qualeren.keyboard.brandLogoButton;

import app.ime.bridge.KeyboardComponents;

/** Collects what the brand logo button's graph is built from. */
public final class BrandLogoComponentBuilder {
    /** The app-wide graph. */
    public Object appComponent;
    /** The keyboard's parts. */
    public KeyboardComponents components;
    /** The link the logo opens (from the toolbar configuration). */
    public String action;
}
