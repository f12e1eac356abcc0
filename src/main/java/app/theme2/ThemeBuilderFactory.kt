/*
 * Exposes two factories as static Java fields; each call of either builds a new
 * MochaThemeResources.
 */
@file:JvmName("ThemeBuilderFactory")

package app.theme2

import app.theme.MochaThemeResources
import app.theme.ThemeResources

@JvmField val defaultFactory: () -> ThemeResources = { MochaThemeResources() }
@JvmField val secondFactory: () -> ThemeResources = { MochaThemeResources() }
