/*
 * Sets up a page indicator whose dot radius and dot colour come from styled attributes resolved
 * through a fixed indicator style; unselected dots use a faded copy of the selected colour.
 */
package com.qualeren.keyboard.framework.activation.internal.benefits

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.rd.PageIndicatorView
import androidx.core.graphics.ColorUtils

class SliderIndicatorView(context: Context, attrs: AttributeSet?) :
    PageIndicatorView(context, attrs) {
    init {
        setDynamicCount(true)

        // Wrapping the context in the style lets its values fill in any attribute the layout
        // leaves unset.
        val wrapper =
            ContextThemeWrapper(
                context,
                R.style.mocha_activation_benefits_slider_indicator
            )

        val arr =
            wrapper.obtainStyledAttributes(
                attrs,
                intArrayOf(
                    R.attr.mocha_activation_benefits_slider_dot_radius,
                    R.attr.mocha_activation_benefits_slider_dot_color
                ),
                0,
                0
            )

        // The pixel size is divided by the system density and truncated; for example, 12 px at
        // density 3.0 gives 4.
        radius =
            (arr.getDimension(0, 1.0f) / Resources.getSystem().displayMetrics.density).toInt()

        selectedColor = arr.getColor(1, Color.TRANSPARENT)
        // The unselected alpha is 20% of the selected alpha, so 255 becomes 51.
        unselectedColor = ColorUtils.setAlphaComponent(selectedColor, (Color.alpha(selectedColor) * 20 * 0.01f).toInt())

        arr.recycle()
    }
}
