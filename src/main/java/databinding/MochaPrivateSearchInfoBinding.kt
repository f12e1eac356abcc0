package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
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
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MochaPrivateSearchInfoBinding {
            val root = inflater.inflate(R.layout.mocha_private_search_info, parent, false)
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
        )
    }
}
