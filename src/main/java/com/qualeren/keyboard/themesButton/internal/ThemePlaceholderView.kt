package com.qualeren.keyboard.themesButton.internal

/** A placeholder tile of the keyboard's themes grid, shown while the themes load. */
typealias ThemePlaceholderView = app.theme3.ThemePlaceholderView
