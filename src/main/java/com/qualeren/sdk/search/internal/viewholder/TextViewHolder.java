package com.qualeren.sdk.search.internal.viewholder;

import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import app.prefs.MiscHelper;

import com.qualeren.sdk.search.internal.theme.SearchTheme;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final MiscHelper binding;
    public final SearchTheme styles;

    public TextViewHolder(MiscHelper binding, SearchTheme styles) {
        // binding.root must be a TextView, or construction throws ClassCastException.
        super((TextView) binding.root);
        Intrinsics.checkNotNullParameter(styles, "styles");
        this.binding = binding;
        this.styles = styles;
    }
}
