/*
 * View holder whose item view is a PlaceholderImageView, kept in a typed field so binding code
 * needs no cast or lookup.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.keyboard.utils.PlaceholderImageView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public final PlaceholderImageView imageView;

    public PlaceholderViewHolder(PlaceholderImageView image) {
        super(image);
        this.imageView = image;
    }
}
