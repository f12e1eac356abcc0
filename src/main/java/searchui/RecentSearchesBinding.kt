package searchui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.aitype.android.theme.twcolorsoundskeyboard.R

/**
 * The recent-searches section of the search widget (mocha_search_recents): its title, the
 * divider under it, the list, and the empty state (icon and text); [groupNotEmpty] and
 * [groupEmpty] show one state or the other.
 */
class RecentSearchesBinding(
    @JvmField val root: View,
    @JvmField val title: TextView,
    @JvmField val divider: View,
    @JvmField val emptyText: TextView,
    @JvmField val emptyIcon: ImageView,
    @JvmField val list: RecyclerView,
    @JvmField val groupNotEmpty: Group,
    @JvmField val groupEmpty: Group,
) {
    companion object {
        @JvmStatic
        fun bind(root: View): RecentSearchesBinding = RecentSearchesBinding(
            root,
            root.findViewById(R.id.mocha_recent_searches_title),
            root.findViewById(R.id.mocha_recent_searches_divider),
            root.findViewById(R.id.mocha_recent_searches_empty_text),
            root.findViewById(R.id.mocha_recent_searches_empty_icon),
            root.findViewById(R.id.mocha_recent_searches_list),
            root.findViewById(R.id.mocha_recent_searches_group_not_empty),
            root.findViewById(R.id.mocha_recent_searches_group_empty),
        )
    }
}
