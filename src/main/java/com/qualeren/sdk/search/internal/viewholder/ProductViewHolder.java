/*
 * Row holder for a product in the search list. Its constructor takes the view model and
 * ViewHolderHelper from the search component held in a static field, so that component must be set
 * before any holder is created. It attaches one click listener to the whole row. The product field
 * is not set by the constructor and starts null.
 */
package com.qualeren.sdk.search.internal.viewholder;

import kotlin.jvm.internal.Intrinsics;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.sdk.Product;
import com.qualeren.sdk.search.internal.di.SearchComponent;
import com.qualeren.sdk.search.internal.theme.SearchTheme;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;


import androidx.recyclerview.widget.RecyclerView;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public Product product;
    public final ProductBinding binding;
    public final SearchTheme styles;
    public final SearchViewModel viewModel;
    public final ViewHolderHelper viewHolderHelper;

    public ProductViewHolder(ProductBinding binding, SearchTheme styles) {
        // binding.root must be a ConstraintLayout, otherwise the cast throws ClassCastException
        // before styles is checked.
        super((ConstraintLayout) binding.root);
        Intrinsics.checkNotNullParameter(styles, "styles");
        this.binding = binding;
        this.styles = styles;
        SearchComponent component = (SearchComponent) com.bumptech.glide.c_2.l;
        // Requires the search component to exist before construction. If e_2.throwUninitializedPropertyAccessException returns, throw
        // null raises NullPointerException.
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchWidget");
            throw null;
        }
        viewModel = (SearchViewModel) component.viewModelProvider.get();
        // Both providers are read once per holder, and their results are kept in final fields.
        viewHolderHelper = (ViewHolderHelper) component.viewHolderHelperProvider.get();
        ((ConstraintLayout) binding.root).setOnClickListener(new SearchRowClickListener(this, 22));
    }
}
