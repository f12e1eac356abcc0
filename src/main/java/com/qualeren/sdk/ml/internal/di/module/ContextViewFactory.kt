package com.qualeren.sdk.ml.internal.di.module

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.qualeren.sdk.internal.dpToPx

/**
 * Builds a view on [context], chosen by [kind]. Kind 7: the message text of the speech mic strip
 * (speech.SpeechMicView), one line beside the mic button.
 */
class ContextViewFactory(private val context: Context, private val kind: Int) : () -> AppCompatTextView {
    override fun invoke(): AppCompatTextView {
        if (kind != 7) throw IllegalArgumentException("kind $kind")
        return AppCompatTextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            maxLines = 1
            setPadding(dpToPx(20), 0, dpToPx(8), 0)
        }
    }
}
