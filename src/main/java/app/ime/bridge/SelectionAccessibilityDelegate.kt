/*
 * Turns a TextView's text-selection-changed accessibility events into IME selection updates. Two
 * shared IntRef cells hold the last reported span, which each event reports as the old one before
 * storing the new span.
 */
package app.ime.bridge

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView

import com.qualeren.keyboard.framework.MochaIME
import kotlin.jvm.internal.Ref

/**
 * Intercepts TYPE_VIEW_TEXT_SELECTION_CHANGED to dispatch onUpdateSelection
 * with the previous and the new span.
 */
class SelectionAccessibilityDelegate(
    private val textView: TextView,
    private val ime: MochaIME,
    private val startRef: Ref.IntRef,
    private val endRef: Ref.IntRef
) : View.AccessibilityDelegate()
{
    override fun sendAccessibilityEvent(host: View, eventType: Int)
    {
        super.sendAccessibilityEvent(host, eventType)
        if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED)
        {
            val newStart = textView.selectionStart
            val newEnd = textView.selectionEnd
            // Candidate positions are always passed as 0 and 0; the refs update only after this
            // call, so it sees the previous span.
            ime.onUpdateSelection(startRef.element, endRef.element, newStart, newEnd, 0, 0)
            startRef.element = newStart
            endRef.element = newEnd
        }
    }
}
