package app.keyboard.buttons

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ime.bridge.ToolbarItem
import app.keyboard.expanded.ExpandedButtonViewHolder
import app.keyboard.expanded.ExpandedButtonsPresenter
import com.qualeren.keyboard.framework.internal.buttons.expand.ExpandedButtonView

/**
 * The grid of the "More" screen: one tile per toolbar button that did not fit in the toolbar, with
 * its icon, label and notification dot; a tap runs the button's action.
 */
internal class ExpandedButtonsAdapter(
    private val presenter: ExpandedButtonsPresenter,
    private val buttons: List<ToolbarItem>,
) : RecyclerView.Adapter<ExpandedButtonViewHolder>() {

    override fun getItemCount(): Int = buttons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandedButtonViewHolder =
        ExpandedButtonViewHolder(ExpandedButtonView(parent.context, null))

    override fun onBindViewHolder(holder: ExpandedButtonViewHolder, position: Int) {
        val button = buttons[position]
        val view = holder.buttonView
        val context = view.context
        // The label the button names; title holds the analytics name that some features set ("microphone").
        view.title = if (button.labelRes != 0) context.getString(button.labelRes) else button.title
        view.icon = if (button.iconRes != 0) ContextCompat.getDrawable(context, button.iconRes) else null
        view.useTint = !button.tintOff
        view.hasNotifications = button.notificationCount > 0
        view.contentDescription = view.title
        view.setOnClickListener {
            button.performAction()
            // The action may change the button (its dot).
            ExpandedButtonsPresenter.refreshAdapter(presenter)
        }
    }
}
