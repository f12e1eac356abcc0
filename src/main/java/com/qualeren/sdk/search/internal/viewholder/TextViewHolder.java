/*
 * Holder for a plain separator row whose root view must be a TextView; it only stores the binding
 * and the theme and sets no click listener.
 */
package com.qualeren.sdk.search.internal.viewholder;

import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;


import com.qualeren.sdk.search.internal.theme.SearchTheme;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final SeparatorBinding binding;
    public final SearchTheme styles;

    public TextViewHolder(SeparatorBinding binding, SearchTheme styles) {
        super((TextView) binding.root);
        Intrinsics.checkNotNullParameter(styles, "styles");
        this.binding = binding;
        this.styles = styles;
    }
}
