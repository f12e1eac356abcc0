package com.qualeren.sdk.search.internal.recents;

import android.widget.LinearLayout;

import q4.w1_2;

/**
 * Holds a row's binding; binding.a is the row's root LinearLayout.
 */
public final class RecentViewHolder extends w1_2 {
    public final u5.j_2 binding;

    public RecentViewHolder(u5.j_2 binding) {
        super((LinearLayout) binding.a);
        this.binding = binding;
    }
}
