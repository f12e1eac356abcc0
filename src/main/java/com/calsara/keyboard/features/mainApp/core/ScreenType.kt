package com.calsara.keyboard.features.mainApp.core

/**
 * The screens of the main app. Home, Stickers and Themes are the bottom-navigation tabs (each
 * menu item's id is the ordinal); Shop opens the shop link.
 */
enum class ScreenType {
    Home,
    Stickers,
    Themes,
    Shop,
}
