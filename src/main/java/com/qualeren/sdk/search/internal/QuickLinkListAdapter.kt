/*
 * Shows quick links as RecyclerView rows, each with a title and a thumbnail, and diffs list
 * updates with SearchListDiffCallback. getItemViewType accepts only SearchResultItem entries that
 * wrap a QuickLink, and it maps all of them to the view type of the current linkType.
 * onCreateViewHolder inflates one layout and accepts only the UNSET and LIST view types, so any
 * other linkType throws when a row is created. onBindViewHolder fills the title, top padding,
 * click handler and image. The image size is parsed from numbers in the thumbnail url. Each bind
 * then reports the link to quickLinkListener.
 */
package com.qualeren.sdk.search.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.dpToPx
import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.qualeren.sdk.search.internal.viewholder.QuickLinksTitleViewHolder
import com.qualeren.sdk.search.internal.viewholder.ViewHolderHelper
import com.qualeren.sdk.search.internal.viewholder.loadImage
import com.qualeren.sdk.widgets.Thumbnail
import app.prefs.QuickLinksTitleBinding
import androidx.viewbinding.ViewBindings as ViewLookup

internal class QuickLinkListAdapter(
    private val styles: SearchTheme,
    private val viewHolderHelper: ViewHolderHelper,
    private val itemClickListener: (QuickLink, Int) -> Unit,
    private val quickLinkListener: (QuickLink) -> Unit,
) : ListAdapter<SearchListEntry, RecyclerView.ViewHolder>(SearchListDiffCallback()), ItemProvider {
    override fun getItemAt(position: Int): SearchListEntry = getItem(position)

    /** Set by the widget from the quick links' display mode; every quick link reports its view type. */
    var linkType: LinkType = LinkType.UNSET

    /**
     * Every quick link reports linkType's view type; onCreateViewHolder builds the title holder
     * for UNSET and for LIST.
     */
    override fun getItemViewType(position: Int) = when (val item = currentList[position]) {
        is SearchResultItem -> {
            // Any entry that is not a QuickLink throws, so the submitted list must hold quick
            // links only.
            if (item.result is QuickLink) {
                linkType.viewType
            } else {
                throw MochaSdkException("Item type not allowed ${item.javaClass}")
            }
        }
        else -> throw MochaSdkException("Item type not allowed ${item.javaClass}")
    }

    /**
     * The casts here rely on every holder coming from onCreateViewHolder and every entry passing
     * getItemViewType's checks.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as QuickLinksTitleViewHolder
        val item = currentList[position]
        val link = (item as SearchResultItem).result as QuickLink
        // The click reports the position captured at bind time, not the holder's current adapter
        // position.
        val onClick = { itemClickListener(link, position) }
        val binding = holder.binding
        binding.textViewTitle.text = link.title
        val titleView = binding.textViewTitle
        // The padding is set again on every bind because recycled holders reuse the same TextView.
        titleView.updatePadding(
            top = holder.itemView.resources.getDimensionPixelSize(holder.topPaddingRes),
        )
        binding.root.setOnClickListener { onClick() }
        val imageView = binding.imageView
        val thumbnail = link.thumbnail
        // the thumbnail url carries its size as "w_<width>" and "h_<height>"
        val (width, height) = if (thumbnail != null) {
            // When "w_" or "h_" is missing, parsing starts at the beginning of the url. If no
            // digits follow, that size is 0. For ".../w_120,h_40/..."
            // this gives 120 and 40.
            val parsedWidth = thumbnail.substringAfter("w_", thumbnail).takeWhile { it.isDigit() }.toIntOrNull() ?: 0
            val parsedHeight = thumbnail.substringAfter("h_", thumbnail).takeWhile { it.isDigit() }.toIntOrNull() ?: 0
            Pair(parsedWidth, parsedHeight)
        } else {
            Pair(0, 0)
        }
        // Both layout sizes go through dpToPx, while loadImage below receives the raw parsed
        // values. A url with ".../w_120,h_40/..." yields dpToPx(120) by dpToPx(40). A null
        // thumbnail gives 0 by 0.
        imageView.layoutParams.width = dpToPx(width)
        imageView.layoutParams.height = dpToPx(height)
        holder.viewHolderHelper.loadImage(
            imageView,
            width,
            height,
            link.thumbnail,
            Thumbnail.Shape.DEFAULT,
        )
        // This runs on every bind, so a row that is rebound or scrolled back into view reports the
        // same link again.
        quickLinkListener(link)
    }

    /**
     * The child views are looked up one at a time. missingId always holds the id being looked up,
     * so the exception below names the first view that is absent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.mocha_view_holder_quick_link, parent, false)
        var missingId = R.id.image_view
        val imageView = ViewLookup.findChildViewById(view, missingId) as ImageView?
        if (imageView != null) {
            missingId = R.id.text_view_title
            val titleView = ViewLookup.findChildViewById(view, missingId) as TextView?
            if (titleView != null) {
                val binding = QuickLinksTitleBinding(view as LinearLayout, imageView, titleView, 24)
                // The view type is checked only after the binding is built, so an unsupported
                // linkType still inflates the layout before it throws.
                return when (viewType) {
                    LinkType.UNSET.viewType, LinkType.LIST.viewType -> QuickLinksTitleViewHolder(
                        binding,
                        styles,
                        viewHolderHelper,
                    )
                    else -> throw MochaSdkException("unexpected type $viewType")
                }
            }
        }
        // This is reached only when one of the two lookups returns null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
    }
}
