package placeholders

import android.content.Context
import android.graphics.drawable.Drawable
import drawables.placeholderDrawable

/** The placeholder tile under the name the main app's placeholder lists use. */
object PlaceholderDrawables {
    @JvmStatic
    fun create(context: Context): Drawable = context.placeholderDrawable()
}
