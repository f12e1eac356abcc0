/*
 * Holds one chat row's views, each handed in ready-made by whoever creates the binding; getRoot
 * gives back the ConstraintLayout that contains them all.
 */
package app.ui.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding

/** The views of one chat row (layout mocha_jalbedor_text_item_view). */
class TextItemViewBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val actionCopy: TextView,
    @JvmField val actionPaste: TextView,
    @JvmField val actionRecompose: TextView,
    @JvmField val actions: Group,
    @JvmField val actionsGuideline: View,
    @JvmField val copyOverlay: TextView,
    @JvmField val loading: ImageView,
    @JvmField val robotIcon: ImageView,
    @JvmField val robotIndicator: ImageView,
    @JvmField val text: TextView,
    @JvmField val textBackground: FrameLayout,
    @JvmField val userIndicator: ImageView,
) : ViewBinding {
    /**
     * Returns the root field itself, so the root that ViewBinding callers get and the public root
     * field are always the same view.
     */
    override fun getRoot(): View = root
}
