/*
 * Binds the private-search info layout by hand. inflate builds the layout without attaching it,
 * adds it to parent only when attachToParent is set and parent is not null, then hands the root to
 * bind, which looks up each child by id. The extra properties are aliases over views already held:
 * popupContainer is the root itself, and the others return constructor fields, so they add no
 * lookups of their own.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.aitype.android.theme.twcolorsoundskeyboard.R

/**
 * Binding of mocha_private_search_info: the search widget's private-search panel, its info popup
 * with the close button, the info button and the personalised-search switch.
 */
class MochaPrivateSearchInfoBinding private constructor(
    val root: View,
    val mochaSearchFeedbackPopup: View,
    val mochaSearchFeedbackCloseButton: ImageView,
    val mochaSearchShowFeedback: ImageView,
    val mochaSearchPublicPrivateSwitch: CompoundButton,
    val mochaSearchPrivateIcon: ImageView,
    val titleText: TextView,
    val descriptionText: TextView,
    val turnOnText: TextView,
    val infoText: TextView,
    val closeText: TextView,
) {
    /** The names the search widget themes the panel by: the panel, the info popup and its icons. */
    val popupContainer: View get() = root
    val popupCard: View get() = mochaSearchFeedbackPopup
    val iconImage: ImageView get() = mochaSearchPrivateIcon
    val infoImage: ImageView get() = mochaSearchShowFeedback
    val closeImage: ImageView get() = mochaSearchFeedbackCloseButton

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MochaPrivateSearchInfoBinding {
            // With attachToParent false the parent only supplies layout params, and the layout's
            // own root is returned, so bind gets that root rather than the parent.
            val root = inflater.inflate(R.layout.mocha_private_search_info, parent, false)
            // With a null parent the view stays detached even when attachToParent is true, rather
            // than failing.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): MochaPrivateSearchInfoBinding = MochaPrivateSearchInfoBinding(
            root,
            root.findViewById(R.id.mocha_search_feedback_popup),
            root.findViewById(R.id.mocha_search_feedback_close_button),
            root.findViewById(R.id.mocha_search_show_feedback),
            root.findViewById(R.id.mocha_search_public_private_switch),
            root.findViewById(R.id.mocha_search_private_icon),
            root.findViewById(R.id.mocha_search_private_title),
            root.findViewById(R.id.mocha_search_private_description),
            root.findViewById(R.id.mocha_search_private_turn_on),
            root.findViewById(R.id.mocha_search_feedback_info),
            root.findViewById(R.id.mocha_search_feedback_close),
        )
    }
}
