package app.prefs

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The binding of a small row layout: its root and the two views in it. Several layouts share it,
 * told apart by [layout]: 22 the keyboard settings' picker row (title, value), 23 the AI text's
 * rate-limit overlay (icon, warning text), 24 the search's quick-links title row (icon, title).
 */
class QuickLinksTitleBinding(
    private val rootView: View,
    private val first: View,
    private val second: View,
    val layout: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The picker row's title (the quick-links row's title is its second view). */
    val title: View get() = if (layout == 24) second else first

    /** The picker row's value: the chosen option. */
    val value: View get() = second

    /** The quick-links row's icon. */
    val imageView: ImageView get() = first as ImageView

    /** The quick-links row's title. */
    val textViewTitle: TextView get() = second as TextView
}
