package com.qualeren.sdk.search.internal.recents;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a row's binding; binding.root is the row's LinearLayout.
 */
public final class RecentViewHolder extends RecyclerView.ViewHolder {
    public final RecentRowBinding binding;

    public RecentViewHolder(RecentRowBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
