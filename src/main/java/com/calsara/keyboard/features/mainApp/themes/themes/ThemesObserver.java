/*
 * Holds one replaceable callback, which ItemClickHandler sets on attach and clears on detach.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

public final class ThemesObserver {
    public kotlin.jvm.functions.Function0 onChange;
}
