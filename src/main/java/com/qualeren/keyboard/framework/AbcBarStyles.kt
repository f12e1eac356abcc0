package com.qualeren.keyboard.framework

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import app.styles.ActiveItemStyles

/** The ABC bar's background: the theme's ABC bar colour. */
internal val ActiveItemStyles.backgroundColor: Int
    get() = repo.selectedTheme.resources.abcBarBackgroundColor

/** The colour of the ABC bar's buttons: the theme's ABC items colour. */
internal val ActiveItemStyles.mainTextColor: Int
    get() = repo.selectedTheme.resources.abcItemsColor

/** The divider between the ABC button and a screen's own view: the items colour at 30% alpha. */
internal val ActiveItemStyles.dividerColor: Int
    get() = mainTextColor.let { ColorUtils.setAlphaComponent(it, (Color.alpha(it) * 30 * 0.01f).toInt()) }
