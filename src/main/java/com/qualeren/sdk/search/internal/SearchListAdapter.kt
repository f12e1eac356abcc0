/*
 * Shows mixed search results in one RecyclerView: brands, products, suggestions and separator
 * rows. getItemViewType sorts each entry into one of four private view-type constants using
 * SearchResultHelper. onCreateViewHolder inflates the layout and holder that match the type.
 * onBindViewHolder picks its branch by the holder's class and fills in text, colours, images and
 * bold spans. Brand and product binds also record an impression through the routers reached from
 * the holder's viewModel. An entry that matches no check, or a holder of any other class, throws
 * MochaSdkException.
 */
package com.qualeren.sdk.search.internal

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.internal.colorWithAlpha as withAlpha
import com.qualeren.sdk.search.internal.viewholder.BrandBinding
import com.qualeren.sdk.search.internal.viewholder.ProductBinding
import com.qualeren.sdk.search.internal.viewholder.SuggestionBinding
import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.qualeren.sdk.search.internal.viewholder.ProductViewHolder
import com.qualeren.sdk.search.internal.viewholder.SearchViewHolder
import com.qualeren.sdk.search.internal.viewholder.SuggestionViewHolder
import com.qualeren.sdk.search.internal.viewholder.TextViewHolder
import com.qualeren.sdk.search.internal.viewholder.imageSize
import com.qualeren.sdk.search.internal.viewholder.loadImage
import com.qualeren.sdk.widgets.Thumbnail
import com.qualeren.sdk.search.internal.viewholder.SeparatorBinding
import androidx.viewbinding.ViewBindings as ViewLookup

internal class SearchListAdapter(
    private val styles: SearchTheme,
) : ListAdapter<SearchListEntry, RecyclerView.ViewHolder>(SearchListDiffCallback()),
    ItemProvider {

    override fun getItemAt(position: Int): SearchListEntry = getItem(position)

    /**
     * The checks run in order and the first match wins. An entry that satisfies both isBrand and
     * isProduct is shown as a brand. The SeparatorEntry check comes only after all three helper
     * checks.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return when {
            SearchResultHelper.isBrand(item) -> VIEW_TYPE_BRAND
            SearchResultHelper.isProduct(item) -> VIEW_TYPE_PRODUCT
            SearchResultHelper.isSuggestion(item) -> VIEW_TYPE_SUGGESTION
            item is SeparatorEntry -> VIEW_TYPE_SEPARATOR
            else -> throw MochaSdkException("Item type not specified $item")
        }
    }

    /**
     * The branch depends on the holder class alone. Its casts rely on onCreateViewHolder pairing
     * each view type with one holder class: brand with SearchViewHolder, product with
     * ProductViewHolder, suggestion with SuggestionViewHolder and separator with TextViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchViewHolder -> {
                val item = currentList[position] as SearchResultItem
                // The brand and keywords are written onto the holder, replacing whatever an
                // earlier bind of this recycled holder left there.
                holder.brand = SearchResultHelper.asBrand(item)
                holder.keywords = item.searchKeywords
                val binding = holder.binding
                binding.textViewTitle.text = SearchResultHelper.asBrand(item).shortName
                binding.textViewTitle.setTextColor(holder.styles.textColor)
                binding.textViewSubtitle.text = SearchResultHelper.asBrand(item).site
                // The subtitle colour is derived from the same theme textColor through
                // colorWithAlpha, so both lines follow the theme.
                binding.textViewSubtitle.setTextColor(withAlpha(holder.styles.textColor, 50))
                // firstOrNull passes null when the brand has no thumbnail list or an empty one.
                // The image is square, with both sides set to helper.imageSize, and drawn as a
                // circle.
                holder.helper.loadImage(
                    binding.imageView,
                    holder.helper.imageSize,
                    holder.helper.imageSize,
                    SearchResultHelper.asBrand(item).thumbnails?.firstOrNull(),
                    Thumbnail.Shape.CIRCLE,
                )
                val brand = SearchResultHelper.asBrand(item)
                // An impression is recorded on every bind, including rebinds of an item that was
                // already shown.
                holder.viewModel.navigation.routers.brandRouter.analytics.trackImpression("brand", brand.id)
            }
            is ProductViewHolder -> {
                val item = currentList[position] as SearchResultItem
                holder.product = SearchResultHelper.asProduct(item)
                val binding = holder.binding
                binding.textViewTitle.text = SearchResultHelper.asProduct(item).shortName
                binding.textViewTitle.setTextColor(holder.styles.textColor)
                binding.textViewSubtitle.text = SearchResultHelper.asProduct(item).site
                binding.textViewSubtitle.setTextColor(withAlpha(holder.styles.textColor, 50))
                // Products load their single logo, unlike brands, which take the first of their
                // thumbnails.
                holder.helper.loadImage(
                    binding.imageView,
                    holder.helper.imageSize,
                    holder.helper.imageSize,
                    SearchResultHelper.asProduct(item).logo,
                    Thumbnail.Shape.CIRCLE,
                )
                val product = SearchResultHelper.asProduct(item)
                // As with brands, a product impression is tracked each time the row is bound.
                holder.viewModel.navigation.routers.productRouter.analytics.trackImpression("product", product.id)
            }
            is SuggestionViewHolder -> {
                val item = currentList[position] as SearchResultItem
                // The cast assumes that every entry isSuggestion accepts wraps a Suggestion
                // result.
                val suggestion = item.result as Suggestion
                holder.suggestion = suggestion
                holder.text = item.searchText
                val textView = holder.binding.textView
                textView.setTextColor(holder.styles.textColor)
                val text = suggestion.text
                val query = holder.text
                // string stays null when either the suggestion text or the typed query is null,
                // which clears the TextView.
                var string: SpannableString? = null
                if (text != null && query != null) {
                    val builder = SpannableStringBuilder(text)
                    // styles the part of the suggestion that follows the typed query
                    if (text.startsWith(query, ignoreCase = true)) {
                        // The style is Typeface.BOLD and flag 34 is SPAN_EXCLUSIVE_INCLUSIVE. With
                        // text "shoes" and query "sh" the span covers 2..5, "oes"; if the query
                        // equals the text, the span is empty.
                        builder.setSpan(StyleSpan(Typeface.BOLD), query.length, text.length, 34)
                    }
                    // The span is applied only when the text starts with the query, ignoring case.
                    // For "Shoes" with query "sh", "oes" is bold. For "boots" with query "sh", no
                    // span is added and the plain text is shown.
                    string = SpannableString.valueOf(builder)
                }
                textView.text = string
            }
            is TextViewHolder -> {
                // Only the colour is set here; the separator's text is never touched in this
                // adapter.
                holder.binding.textView.setTextColor(holder.styles.textColor)
            }
            else -> throw MochaSdkException("Unknown holder: $holder for position: $position")
        }
    }

    /**
     * Each branch inflates its own layout. For the brand, product and suggestion layouts, child
     * views are looked up in order, and missingId tracks the current id so the exception names the
     * first view that is absent. An unknown view type throws MochaSdkException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_BRAND -> {
                val view = inflater.inflate(R.layout.mocha_view_holder_search_brand, parent, false)
                var missingId = R.id.image_view
                val imageView = ViewLookup.findChildViewById(view, missingId) as ImageView?
                if (imageView != null) {
                    missingId = R.id.text_view_subtitle
                    val subtitleView = ViewLookup.findChildViewById(view, missingId) as TextView?
                    if (subtitleView != null) {
                        missingId = R.id.text_view_title
                        val titleView = ViewLookup.findChildViewById(view, missingId) as TextView?
                        if (titleView != null) {
                            val binding = BrandBinding()
                            // The root cast requires the brand layout's top-level view to be a
                            // ConstraintLayout. The product layout has the same requirement, and
                            // the suggestion layout needs a LinearLayout.
                            binding.root = view as ConstraintLayout
                            binding.imageView = imageView
                            binding.textViewSubtitle = subtitleView
                            binding.textViewTitle = titleView
                            return SearchViewHolder(binding, styles)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId),
                )
            }
            VIEW_TYPE_PRODUCT -> {
                val view =
                    inflater.inflate(R.layout.mocha_view_holder_search_product, parent, false)
                var missingId = R.id.image_view
                val imageView = ViewLookup.findChildViewById(view, missingId) as ImageView?
                if (imageView != null) {
                    missingId = R.id.text_view_subtitle
                    val subtitleView = ViewLookup.findChildViewById(view, missingId) as TextView?
                    if (subtitleView != null) {
                        missingId = R.id.text_view_title
                        val titleView = ViewLookup.findChildViewById(view, missingId) as TextView?
                        if (titleView != null) {
                            val binding = ProductBinding(
                                view as ConstraintLayout,
                                imageView,
                                subtitleView,
                                titleView,
                            )
                            return ProductViewHolder(binding, styles)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId),
                )
            }
            VIEW_TYPE_SEPARATOR -> {
                val view = inflater.inflate(
                    R.layout.mocha_view_holder_separator,
                    parent,
                    false,
                ) ?: throw NullPointerException("rootView")
                // The separator layout's root must itself be a TextView. The same view is passed
                // to SeparatorBinding twice, as its root and as its text view.
                view as TextView
                TextViewHolder(SeparatorBinding(view, view), styles)
            }
            VIEW_TYPE_SUGGESTION -> {
                val view =
                    inflater.inflate(R.layout.mocha_view_holder_search_suggestion, parent, false)
                var missingId = R.id.image_view_mocha_ic_search
                val imageView = ViewLookup.findChildViewById(view, missingId) as ImageView?
                if (imageView != null) {
                    missingId = R.id.text_view
                    val textView = ViewLookup.findChildViewById(view, missingId) as TextView?
                    if (textView != null) {
                        val binding = SuggestionBinding(25, view as LinearLayout, imageView, textView)
                        return SuggestionViewHolder(binding, styles)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId),
                )
            }
            else -> throw MochaSdkException("onCreateViewHolder::Unsupported view type: $viewType")
        }
    }

    /**
     * These values key both getItemViewType and onCreateViewHolder, so each must stay distinct. A
     * new entry kind needs a constant here plus a branch in both methods.
     */
    private companion object {
        const val VIEW_TYPE_BRAND = 1
        const val VIEW_TYPE_SUGGESTION = 2
        const val VIEW_TYPE_PRODUCT = 3
        const val VIEW_TYPE_SEPARATOR = 4
    }
}
