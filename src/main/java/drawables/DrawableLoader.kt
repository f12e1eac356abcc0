package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Loads the app's drawables. */
object DrawableLoader {
    /**
     * The drawable resId from resContext's resources; owner is the object asking and name what it
     * calls it, for the message when the drawable is missing.
     */
    @JvmStatic
    fun load(owner: Any, name: String, resContext: Context, resId: Int): Drawable =
        ContextCompat.getDrawable(resContext, resId)
            ?: throw IllegalStateException("$name of ${owner.javaClass.simpleName}: no drawable ${resContext.resources.getResourceName(resId)}")
}
