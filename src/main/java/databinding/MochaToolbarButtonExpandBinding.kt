/*
 * Keeps the expand button's activated state in step with an ExpandedButtonItem. Assigning item
 * moves the single property-change callback from the old item to the new one and refreshes at
 * once. After that, each notification from the item refreshes again, and assigning null detaches
 * the callback and clears activation.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import app.keyboard.expanded.ExpandedButtonItem
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView

/**
 * Binding of mocha_toolbar_button_expand: the toolbar's "More" button, shown activated while its
 * [item] is active (updated on each property change the item notifies).
 */
class MochaToolbarButtonExpandBinding private constructor(val buttonView: ButtonView) {
    val root: ButtonView get() = buttonView

    private val itemCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = bind()
    }

    var item: ExpandedButtonItem? = null
        set(value) {
            // Unhooking the previous item first stops a replaced item from still toggling this
            // button.
            field?.removeOnPropertyChangedCallback(itemCallback)
            field = value
            value?.addOnPropertyChangedCallback(itemCallback)
            bind()
        }

    private fun bind() {
        // Any property change refreshes, whatever its propertyId; a null or inactive item leaves
        // the button not activated.
        buttonView.isActivated = item?.active == true
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MochaToolbarButtonExpandBinding =
            MochaToolbarButtonExpandBinding(
                inflater.inflate(R.layout.mocha_toolbar_button_expand, parent, attachToParent) as ButtonView
            )
    }
}
