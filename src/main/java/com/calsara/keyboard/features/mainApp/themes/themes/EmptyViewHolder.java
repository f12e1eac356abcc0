/*
 * RecyclerView holder that keeps only its item view, for rows with no bound data.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
