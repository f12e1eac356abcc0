/*
 * Calls runAfter whenever the EditText's measured height changes between global layouts, keeping
 * the last height in a shared IntRef.
 */
package app.chat.screen

import android.view.ViewTreeObserver
import android.widget.EditText
import kotlin.jvm.internal.Ref

internal class LineChangeListener(
    private val height: Ref.IntRef,
    private val view: EditText,
    private val runAfter: () -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Zero means unset, so the first layout only records the height.
        if (height.element == 0) {
            height.element = view.measuredHeight
        } else if (view.measuredHeight != height.element) {
            height.element = view.measuredHeight
            runAfter()
        }
    }
}
