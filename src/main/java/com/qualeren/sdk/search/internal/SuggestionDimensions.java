/*
 * Reads six suggestion-list sizes in pixels from dimension resources through the recycler view's
 * context, once at construction. The fields are final, so a later change in resources shows up
 * only in a new instance.
 */
package com.qualeren.sdk.search.internal;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

public final class SuggestionDimensions {
    public final RecyclerView recyclerView;
    public final int brandHeight;
    public final int productHeight;
    public final int suggestionHeight;
    public final int separatorHeight;
    public final int separatorTopMargin;
    public final int separatorBottomMargin;

    /**
     * Takes a CustomRecyclerView but stores it in a RecyclerView field, so CustomRecyclerView must
     * be a RecyclerView subtype. getDimensionPixelSize rounds each size to whole pixels.
     */
    public SuggestionDimensions(CustomRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.brandHeight = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.mocha_suggestion_brand_height);
        this.productHeight = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.mocha_suggestion_product_height);
        this.suggestionHeight = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.mocha_search_widget_suggestion_height);
        this.separatorHeight = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.mocha_search_widget_separator_height);
        this.separatorTopMargin = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.mocha_search_widget_separator_top_margin);
        this.separatorBottomMargin = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.mocha_search_widget_separator_bottom_margin);
    }
}
