/*
 * Lays out the hub's info item at a fixed width and at the full height offered by its parent. When
 * the description is too tall for the space left under the title, it widens the description in
 * 10dp steps, and the whole view by the same amount, until the text fits or no longer wraps.
 * binding must be assigned before the first measure pass.
 */
package com.qualeren.keyboard.miviLor.internal

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.aitype.android.theme.twcolorsoundskeyboard.R

import app.databinding.MiviLorInfoBinding

class MiviLorInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and
     * onMeasure reads it on every pass.
     */
    lateinit var binding: MiviLorInfoBinding

    public override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // The first pass ignores the incoming width spec and the incoming height mode; both
        // dimensions are forced to EXACTLY.
        super.onMeasure(
            getWidthSpec(),
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY)
        )

        val contentVerticalMargin = resources.getDimensionPixelSize(R.dimen.mocha_social_hub_content_vertical_margin)
        val descriptionMarginTop = resources.getDimensionPixelSize(R.dimen.mocha_social_hub_info_description_margin_top)
        // The height left for the description is the total height minus the vertical margin, the
        // title and the description's top margin. For example, 200 - 16 - 40 - 8 leaves 136 px.
        var maxDescriptionHeight = measuredHeight - contentVerticalMargin
        maxDescriptionHeight -= binding.title.measuredHeight
        maxDescriptionHeight -= descriptionMarginTop

        val description: View = binding.description
        // A description exactly as tall as the limit still counts as too tall.
        if (description.measuredHeight < maxDescriptionHeight) return

        // Widen the description step by step until it fits the remaining height
        val increaseWidthStep = (resources.displayMetrics.density * 10).toInt()
        val initialWidth = description.measuredWidth
        var targetWidth = initialWidth

        // Width at which the description needs no wrapping; widening past it cannot reduce height.
        description.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val unwrappedWidth = description.measuredWidth

        // Runs at least once and stops when the description is shorter than the limit or no longer
        // wraps.
        do {
            // For example, with a 20 px step, 200 px grows to 220, then 240, until the text fits
            // or reaches the unwrapped width.
            targetWidth += increaseWidthStep
            description.measure(
                MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        } while (description.measuredHeight >= maxDescriptionHeight && targetWidth < unwrappedWidth)

        // The view grows by exactly as much as the description did. For example, a 300 px view
        // whose description went from 200 to 240 becomes 340 px before the final exact measure.
        val increasedWidth = measuredWidth + (targetWidth - initialWidth)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(increasedWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY)
        )
    }

    private fun getWidthSpec(): Int {
        val infoWidth = resources.getDimensionPixelSize(R.dimen.mocha_social_hub_info_width)
        return MeasureSpec.makeMeasureSpec(infoWidth, MeasureSpec.EXACTLY)
    }
}
