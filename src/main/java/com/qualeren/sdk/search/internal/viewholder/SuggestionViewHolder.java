/*
 * Row holder for a text suggestion. Like the brand and product holders, it reads the view model
 * from the search component in a static field, which must be set beforehand, and attaches a click
 * listener to the row root. It takes no ViewHolderHelper. The constructor does not set suggestion
 * or text.
 */
package com.qualeren.sdk.search.internal.viewholder;

import kotlin.jvm.internal.Intrinsics;
import android.widget.LinearLayout;

import com.qualeren.sdk.Suggestion;
import com.qualeren.sdk.search.internal.di.SearchComponent;
import com.qualeren.sdk.search.internal.theme.SearchTheme;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;


import androidx.recyclerview.widget.RecyclerView;

public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public Suggestion suggestion;
    public String text;
    public final SuggestionBinding binding;
    public final SearchTheme styles;
    public final SearchViewModel viewModel;

    public SuggestionViewHolder(SuggestionBinding binding, SearchTheme styles) {
        // The root must be a LinearLayout, unlike the ConstraintLayout roots of the brand and
        // product rows.
        super((LinearLayout) binding.root);
        Intrinsics.checkNotNullParameter(styles, "styles");
        this.binding = binding;
        this.styles = styles;
        SearchComponent component = (SearchComponent) com.bumptech.glide.c_2.l;
        // Requires the search component before construction. If e_2.throwUninitializedPropertyAccessException returns, throw null
        // raises NullPointerException.
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchWidget");
            throw null;
        }
        viewModel = (SearchViewModel) component.viewModelProvider.get();
        ((LinearLayout) binding.root).setOnClickListener(new SearchRowClickListener(this, 23));
    }
}
