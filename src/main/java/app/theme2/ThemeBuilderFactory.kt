package app.theme2

import app.theme.ThemeResources

val defaultFactory: () -> ThemeResources = { ThemeResources() }
/**
 * Each call builds a separate ThemeResources instance.
 */
val secondFactory: () -> ThemeResources = { ThemeResources() }
