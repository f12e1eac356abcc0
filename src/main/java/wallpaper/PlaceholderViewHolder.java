package wallpaper;

import android.graphics.drawable.Drawable;

import com.qualeren.keyboard.utils.PlaceholderImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder wrapping a [PlaceholderImageView] whose image is clipped to its outline.
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public final PlaceholderImageView placeholder;
    public final Drawable drawable;

    public PlaceholderViewHolder(final PlaceholderImageView placeholder, final Drawable drawable) {
        super(placeholder);
        this.placeholder = placeholder;
        this.drawable = drawable;
        // Clipping to the outline keeps the image's drawing inside the view's outline shape, not
        // just its rectangular bounds.
        placeholder.getImage().setClipToOutline(true);
    }
}
