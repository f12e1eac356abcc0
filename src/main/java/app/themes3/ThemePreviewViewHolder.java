/*
 * RecyclerView holder that keeps direct access to a preview image view next to its item view; the
 * caller supplies the two separately.
 */
package app.themes3;

import android.view.View;

import com.qualeren.keyboard.utils.PlaceholderImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemePreviewViewHolder extends RecyclerView.ViewHolder {
    public final PlaceholderImageView preview;

    public ThemePreviewViewHolder(PlaceholderImageView preview, View itemView) {
        super(itemView);
        this.preview = preview;
    }
}
