/*
 * Builds its single holder in code, with no layout file, and fills it from three mutable fields on
 * each bind, so new field values show only after the item is rebound.
 */
package app.search

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.sdk.internal.dpToPx

/**
 * The vibes list's one item when a search finds nothing: an icon over a message, centred in the
 * list. VibesPanelBase.showVibes sets the icon, the message and its colour, then redraws item 0.
 */
class EmptyResultsAdapter : RecyclerView.Adapter<EmptyResultsAdapter.Holder>() {
    /**
     * Null leaves the icon empty.
     */
    var backgroundDrawableInt: Drawable? = null
    /**
     * A string resource id, where 0 stands for no message.
     */
    var noContentStringRes: Int = 0
    var textColor: Int = 0

    class Holder(val layout: LinearLayout, val icon: ImageView, val message: TextView) :
        RecyclerView.ViewHolder(layout)

    /**
     * The count is fixed at one, so binding never looks at the position.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = LinearLayout(parent.context)
        // Matching the parent both ways lets the centre gravity place the icon and message in the
        // middle of the whole list.
        layout.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val icon = ImageView(parent.context)
        icon.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val message = TextView(parent.context)
        // Set in dip, so the size does not follow the user's font scale.
        message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        // A 6 dp gap, turned into pixels by dpToPx, separates the message from the icon.
        message.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = dpToPx(6) }
        layout.addView(icon)
        layout.addView(message)
        return Holder(layout, icon, message)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.icon.setImageDrawable(backgroundDrawableInt)
        // setText(0) would look up resource 0 and throw, so 0 clears the text instead.
        if (noContentStringRes != 0) holder.message.setText(noContentStringRes) else holder.message.text = null
        // Until it is set, 0 is a fully transparent colour.
        holder.message.setTextColor(textColor)
    }
}
