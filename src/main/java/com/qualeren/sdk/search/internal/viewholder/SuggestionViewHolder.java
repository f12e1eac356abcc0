package com.qualeren.sdk.search.internal.viewholder;

import android.widget.LinearLayout;

import com.qualeren.sdk.Suggestion;
import com.qualeren.sdk.internal.framework.database.SuggestionBinding;
import com.qualeren.sdk.search.internal.di.SearchComponent;
import com.qualeren.sdk.search.internal.theme.SearchTheme;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;

import app.ads.inline.d0_2;

import q4.w1_2;

public final class SuggestionViewHolder extends w1_2 {
    public static final int VIEW_TYPE = 0;
    /**
     * suggestion and text stay null until set outside this constructor.
     */
    public Suggestion suggestion;
    public String text;
    public final SuggestionBinding binding;
    public final SearchTheme styles;
    public final SearchViewModel viewModel;

    public SuggestionViewHolder(SuggestionBinding binding, SearchTheme styles) {
        super((LinearLayout) binding.root);
        bh.e_2.t(styles, "styles");
        this.binding = binding;
        this.styles = styles;
        SearchComponent component = com.bumptech.glide.c_2.l;
        // Requires the search component before construction. If bh.e_2.C0 returns, throw null
        // raises NullPointerException.
        if (component == null) {
            bh.e_2.C0("searchWidget");
            throw null;
        }
        // Only the view model is taken from the component; this row needs no ViewHolderHelper.
        viewModel = (SearchViewModel) component.viewModelProvider.get();
        ((LinearLayout) binding.root).setOnClickListener(new d0_2(this, 23));
    }
}
