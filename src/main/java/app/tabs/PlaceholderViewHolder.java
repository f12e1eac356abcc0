/*
 * Keeps a row's PlaceholderImageView beside its root view, so PlaceholderAdapter can bind it
 * without a lookup on each bind.
 */
package app.tabs;

import android.view.View;

import com.qualeren.keyboard.utils.PlaceholderImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public final PlaceholderImageView placeholder;

    public PlaceholderViewHolder(View view, PlaceholderImageView placeholderImageView) {
        super(view);
        this.placeholder = placeholderImageView;
    }
}
