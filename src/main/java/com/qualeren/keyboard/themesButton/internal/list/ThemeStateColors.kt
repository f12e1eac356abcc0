package com.qualeren.keyboard.themesButton.internal.list

import app.theme.ThemeResources

/** The disc behind the "applied" mark of a theme tile: the theme's main colour. */
internal fun ThemeResources.appliedBackgroundColor(): Int = mainElementsColor

/** The disc behind the "download" mark of a theme tile: the theme's misc elements colour. */
internal fun ThemeResources.downloadableBackgroundColor(): Int = miscElementsColor

/** The mark drawn on those discs: the colour meant to stand on the main colour. */
internal fun ThemeResources.iconColor(): Int = mainColorForeground
