package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** The grey tile shown in place of an image that is still loading. */
fun Context.placeholderDrawable(): Drawable = GradientDrawable().apply {
    setColor(PLACEHOLDER_COLOR)
    cornerRadius = resources.displayMetrics.density * 8f
}

private const val PLACEHOLDER_COLOR = 0xFFE0E0E0.toInt()
