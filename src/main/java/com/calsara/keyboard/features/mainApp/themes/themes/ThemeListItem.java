package com.calsara.keyboard.features.mainApp.themes.themes;

/**
 * A row of the main app's themes list: a header, a placeholder or a theme.
 */
public interface ThemeListItem {
}
