/*
 * Gives a theme drawable on demand: kind 0 returns the owner's primary drawable, and any other
 * kind returns the secondary one.
 */
package app.theme2

import android.graphics.drawable.Drawable

class DrawableSupplier(
    private val owner: ThemeDrawables,
    private val kind: Int
) : () -> Drawable {
    override fun invoke(): Drawable {
        return when(kind) {
            0 -> owner.drawables.primary()
            else -> owner.drawables.secondary()
        }
    }
}
