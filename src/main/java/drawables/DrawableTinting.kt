package drawables

/** Tinting of drawables (DrawableCompat.setTint). */
typealias DrawableTinting = androidx.core.graphics.drawable.DrawableCompat
