package app.ui

import android.content.res.ColorStateList
import android.view.View

/** Tints the view's background with [color]. */
fun View.tintBackground(color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}
