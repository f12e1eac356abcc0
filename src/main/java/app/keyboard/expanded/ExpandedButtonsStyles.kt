package app.keyboard.expanded

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.styles.ColorStyles

/** The background of the "More" grid: the keyboard background of the selected theme. */
internal fun ColorStyles.backgroundDrawable(): Drawable {
    val resources = repo.selectedTheme.resources
    return resources.background?.constantState?.newDrawable()?.mutate()
        ?: ColorDrawable(resources.keyboardBackgroundColor)
}
