package com.qualeren.keyboard.utils.picker

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * The wheel of the settings picker dialogue: it shows a list of texts and reports the index the
 * user turns to.
 */
class MochaListPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NumberPicker(context, attrs) {

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
    }

    /** The texts to choose from; the value is then an index into them. */
    override fun setDisplayedValues(displayedValues: Array<String>?) {
        // The range must fit the new texts before they are set, so clear them and resize first.
        super.setDisplayedValues(null)
        minValue = 0
        maxValue = ((displayedValues?.size ?: 1) - 1).coerceAtLeast(0)
        super.setDisplayedValues(displayedValues)
    }

    /** The colour of the texts (the selected one among them), where the platform allows it. */
    fun setSelectedTextColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textColor = color
        }
    }

    /** Told the newly selected index each time the user turns the wheel. */
    fun setOnValueChangeListener(listener: (Int) -> Unit) {
        setOnValueChangedListener { _, _, newValue -> listener(newValue) }
    }
}
