package presenters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aitype.android.theme.twcolorsoundskeyboard.R

/**
 * The main app's full-screen error state: covers a screen's root with the error layout
 * (main_app_core_error_full_screen) telling that the content failed, that there is no connection,
 * or that there is nothing to show; hide/close take it away again.
 */
class FullScreenErrorPresenter() {
    /** The injectors' call with the (default) flags of the generated constructor. */
    constructor(@Suppress("UNUSED_PARAMETER") mask: Int, @Suppress("UNUSED_PARAMETER") marker: Int) : this()

    private var errorView: View? = null

    fun show(root: View) = show(root, R.string.main_app_core_error_generic)

    fun showOffline(root: View) = show(root, R.string.no_connection)

    fun showEmpty(root: View) = show(root, R.string.main_app_core_error_empty)

    fun hide() {
        errorView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        errorView = null
    }

    fun close() = hide()

    private fun show(root: View, message: Int) {
        hide()
        val group = root as ViewGroup
        val view = LayoutInflater.from(group.context).inflate(R.layout.main_app_core_error_full_screen, group, false)
        view.findViewById<TextView>(R.id.title).setText(message)
        group.addView(view)
        errorView = view
    }
}
