/*
 * Creates a new ThemeFactory on each invocation.
 */
package app.search

import theme.ThemeFactory

private object ThemesLayoutListener : () -> Any? {
    override fun invoke(): Any? {
        return ThemeFactory()
    }
}
