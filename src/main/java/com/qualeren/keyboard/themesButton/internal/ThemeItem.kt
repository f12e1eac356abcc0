package com.qualeren.keyboard.themesButton.internal

/** An entry of the keyboard's themes grid. */
typealias ThemeItem = app.theme3.AutoClearedValue
