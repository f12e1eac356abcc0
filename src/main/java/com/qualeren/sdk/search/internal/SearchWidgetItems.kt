package com.qualeren.sdk.search.internal

import androidx.recyclerview.widget.DiffUtil
import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.Suggestion

/** The divider row between the result groups of the widget's list (it carries no data). */
object SeparatorEntry : SearchListEntry {
    override fun toString(): String = "SeparatorEntry"
}

/** The widget's name for the divider row. */
typealias DividerItem = SeparatorEntry

/** The widget's name for a result row (a brand, product, suggestion or quick link with its query). */
typealias ResultItem = SearchResultItem

/** The kinds of result row the widget's lists tell apart. */
object SearchResultHelper {
    @JvmStatic
    fun isBrand(entry: SearchListEntry): Boolean = entry is SearchResultItem && entry.result is Brand

    @JvmStatic
    fun isProduct(entry: SearchListEntry): Boolean = entry is SearchResultItem && entry.result is Product

    @JvmStatic
    fun isSuggestion(entry: SearchListEntry): Boolean = entry is SearchResultItem && entry.result is Suggestion

    @JvmStatic
    fun isQuickLink(entry: SearchListEntry): Boolean = entry is SearchResultItem && entry.result is QuickLink

    @JvmStatic
    fun asBrand(item: SearchResultItem): Brand = item.result as Brand

    @JvmStatic
    fun asProduct(item: SearchResultItem): Product = item.result as Product
}

/** A brand row: the header of its group, one brand with its site (mocha_suggestion_brand_height). */
fun SearchListEntry.isHeaderItem(): Boolean = SearchResultHelper.isBrand(this)

/** A suggestion row: one line of text (mocha_search_widget_suggestion_height). */
fun SearchListEntry.isSingleLineItem(): Boolean = SearchResultHelper.isSuggestion(this)

/** A product row: title and site (mocha_suggestion_product_height). */
fun SearchListEntry.isTwoLineItem(): Boolean = SearchResultHelper.isProduct(this)

/** Rows are the same when they are equal (the entries are value classes). */
class SearchListDiffCallback : DiffUtil.ItemCallback<SearchListEntry>() {
    override fun areItemsTheSame(oldItem: SearchListEntry, newItem: SearchListEntry): Boolean = oldItem == newItem

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: SearchListEntry, newItem: SearchListEntry): Boolean = oldItem == newItem
}

/** How the quick links show: not at all, or as the horizontal list at the bottom. */
enum class LinkType(val viewType: Int) {
    UNSET(0),
    LIST(1),
}
