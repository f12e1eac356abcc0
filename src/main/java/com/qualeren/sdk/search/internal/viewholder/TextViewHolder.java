package com.qualeren.sdk.search.internal.viewholder;

import android.widget.TextView;

import app.prefs.MiscHelper;

import com.qualeren.sdk.search.internal.theme.SearchTheme;

import q4.w1_2;

public final class TextViewHolder extends w1_2 {
    public final MiscHelper binding;
    public final SearchTheme styles;

    public TextViewHolder(MiscHelper binding, SearchTheme styles) {
        // binding.root must be a TextView, or construction throws ClassCastException.
        super((TextView) binding.root);
        bh.e_2.t(styles, "styles");
        this.binding = binding;
        this.styles = styles;
    }
}
