package com.qualeren.sdk.search.internal.recents;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a row's binding; binding.a is the row's root LinearLayout.
 */
public final class RecentViewHolder extends RecyclerView.ViewHolder {
    public final u5.j_2 binding;

    public RecentViewHolder(u5.j_2 binding) {
        super((LinearLayout) binding.a);
        this.binding = binding;
    }
}
