package com.qualeren.sdk.search.internal.recents

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil

/** The views of a recent-search row (mocha_recent_search_list_item): the row, its icon, the text, the remove button. */
class RecentRowBinding(
    @JvmField val root: LinearLayout,
    @JvmField val icon: ImageView,
    @JvmField val label: TextView,
    @JvmField val remove: ImageView,
)

/** Recent searches are plain texts: a row is the same when its text is. */
class RecentsDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
