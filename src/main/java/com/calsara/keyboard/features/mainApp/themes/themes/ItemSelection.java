package com.calsara.keyboard.features.mainApp.themes.themes;

/**
 * State of a theme tile: one of SelectionState, or ThemeCallbackState while a download runs.
 */
public interface ItemSelection {
}
