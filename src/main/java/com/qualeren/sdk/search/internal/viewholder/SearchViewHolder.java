/*
 * Row holder for a brand in the search list, built like ProductViewHolder. The view model and
 * ViewHolderHelper come from the search component held in a static field, which must be set first,
 * and one click listener covers the row. The constructor leaves the public brand and keywords
 * fields null.
 */
package com.qualeren.sdk.search.internal.viewholder;

import kotlin.jvm.internal.Intrinsics;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.sdk.Brand;
import com.qualeren.sdk.search.internal.di.SearchComponent;
import com.qualeren.sdk.search.internal.theme.SearchTheme;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;


import java.util.Set;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public Brand brand;
    public Set keywords;
    public final BrandBinding binding;
    public final SearchTheme styles;
    public final SearchViewModel viewModel;
    public final ViewHolderHelper viewHolderHelper;

    public SearchViewHolder(BrandBinding binding, SearchTheme styles) {
        // The root must be a ConstraintLayout, or the cast fails before any parameter check.
        super((ConstraintLayout) binding.root);
        Intrinsics.checkNotNullParameter(styles, "styles");
        this.binding = binding;
        this.styles = styles;
        SearchComponent component = (SearchComponent) com.bumptech.glide.c_2.l;
        // No holder can be built before the search component is set. If e_2.throwUninitializedPropertyAccessException returns, throw
        // null raises NullPointerException.
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchWidget");
            throw null;
        }
        // The two providers are read once per holder. The row listener below gets this holder and
        // 21, where the product and suggestion holders pass 22 and 23.
        viewModel = (SearchViewModel) component.viewModelProvider.get();
        viewHolderHelper = (ViewHolderHelper) component.viewHolderHelperProvider.get();
        ((ConstraintLayout) binding.root).setOnClickListener(new SearchRowClickListener(this, 21));
    }
}
