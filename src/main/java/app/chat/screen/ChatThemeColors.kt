package app.chat.screen

import app.styles.ColorStyles
import app.theme.ThemeResources
import android.graphics.drawable.Drawable

/** The chat's text colour: the keyboard's key label colour. */
val ThemeResources.textColor: Int get() = keyboardTextColor

fun ThemeResources.textColor(): Int = keyboardTextColor

/** The robot icon's colour: the toolbar's item colour. */
val ThemeResources.iconColor: Int get() = toolbarItemsColor

fun ThemeResources.iconColor(): Int = toolbarItemsColor

/** The user's bubble and the topic divider: the keys' background colour. */
val ThemeResources.borderColor: Int get() = keyborderBackgroundColor

/** The confirm button of the chat's dialog: the theme's main colour. */
fun ThemeResources.accentColor(): Int = mainElementsColor

/** The chat screen's background: the keyboard background, opaque. */
fun ColorStyles.toDrawable(): Drawable = colorDrawable
