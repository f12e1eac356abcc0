package app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import drawables.placeholderDrawable

/** The drawable a loading image tile shows (the shared placeholder of the main app's lists). */
fun placeholderStyle(context: Context): Drawable = context.placeholderDrawable()
