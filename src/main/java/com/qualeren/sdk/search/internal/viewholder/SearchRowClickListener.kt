package com.qualeren.sdk.search.internal.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.sdk.Brand
import com.qualeren.sdk.search.internal.vm.onSuggestionClick
import com.qualeren.sdk.search.internal.vm.openBrand
import com.qualeren.sdk.search.internal.vm.openProduct

/**
 * A click on a result row of the search widget, by the row's kind: 21 a brand (kept among the
 * recent searches and opened through the brand router with the search keywords), 22 a product,
 * 23 a suggestion. Rows not bound yet (no item) ignore the click.
 */
class SearchRowClickListener(private val holder: RecyclerView.ViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val position = holder.bindingAdapterPosition
        when (kind) {
            21 -> {
                val row = holder as SearchViewHolder
                val brand = row.brand ?: return
                @Suppress("UNCHECKED_CAST")
                val keywords = (row.keywords as Collection<Brand>?) ?: emptyList()
                row.viewModel.runInScope { openBrand(brand, row.viewModel, position, keywords) }
            }
            22 -> {
                val row = holder as ProductViewHolder
                val product = row.product ?: return
                row.viewModel.runInScope { openProduct(product, row.viewModel, position) }
            }
            else -> {
                val row = holder as SuggestionViewHolder
                val text = row.suggestion?.text ?: return
                row.viewModel.runInScope { onSuggestionClick(row.viewModel, text, position) }
            }
        }
    }
}
