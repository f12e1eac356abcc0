package com.qualeren.sdk.shop

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Constraint changes applied to a cloned ConstraintSet. Kind 8 (the chat hint): the view loses its
 * end constraint, so the width the hint animates is the width it gets.
 */
class ViewConstraintSetFactory(
    private val view: View,
    private val kind: Int,
) : (ConstraintSet) -> Unit {
    override fun invoke(set: ConstraintSet) {
        when (kind) {
            8 -> set.clear(view.id, ConstraintSet.END)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
