package com.qualeren.keyboard.themesButton.internal

/** A theme tile of the keyboard's themes grid. */
typealias ThemeView = app.theme3.ThemeSelectorView
