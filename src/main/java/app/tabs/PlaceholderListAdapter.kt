/*
 * Feeds a RecyclerView a practically unbounded count of placeholder views. Each view is inflated
 * from a layout, optionally given fixed layout params and shown with the placeholder style. No
 * data is bound per position.
 */
package app.tabs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.utils.placeholderStyle
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.utils.PlaceholderImageView

/** Adapter showing an endless list of placeholder image items. */
class PlaceholderListAdapter(
    /** layout params applied to each item, if any */
    private val layoutParams: ViewGroup.LayoutParams?
) : RecyclerView.Adapter<PlainViewHolder>() {
    /**
     * Int.MAX_VALUE as the count lets the list keep scrolling while RecyclerView recycles the same
     * few views.
     */
    private val maxItems = Int.MAX_VALUE

    override fun getItemCount() = maxItems

    override fun onBindViewHolder(holder: PlainViewHolder, position: Int) {
        // placeholders need no binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlainViewHolder {
        val des: PlaceholderImageView = LayoutInflater.from(parent.context).inflate(
            R.layout.main_app_core_placeholder_list_item, parent, false
        ) as PlaceholderImageView

        // When null, the view keeps the layout params the inflater built against the parent.
        layoutParams?.let {
            with(des) {
                layoutParams = it
            }
        }
        with(des) {
            // Keeps the drawn placeholder inside the view's outline.
            clipToOutline = true
            val context = context
            showPlaceholder(placeholderStyle(context), true)
        }

        return PlainViewHolder(des)
    }
}
