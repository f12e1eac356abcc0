/*
 * Identity mapping for a ResolvedTheme; it returns its argument unchanged.
 */
package app.themes2

import app.theme.ResolvedTheme

object ItemIdentityFunction : (ResolvedTheme) -> ResolvedTheme {
    override fun invoke(it: ResolvedTheme) = it
}
