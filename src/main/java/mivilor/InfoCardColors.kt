package mivilor

import app.theme.ThemeResources

/** The info card's text and close-icon colour: the theme's keyboard text colour. */
fun ThemeResources.primaryColor(): Int = keyboardTextColor

/** The info card's background colour: the theme's card colour. */
fun ThemeResources.secondaryColor(): Int = keyboardCardsColor
