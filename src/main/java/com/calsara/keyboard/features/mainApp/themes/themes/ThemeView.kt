package com.calsara.keyboard.features.mainApp.themes.themes

/** The fragment names the presenter's theme row ThemeView. */
typealias ThemeView = ThemeItem
