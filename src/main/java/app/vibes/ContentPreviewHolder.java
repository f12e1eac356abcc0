package app.vibes;

import app.ui.binding2.ToggleButtonBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler holder that keeps the toggle-button binding so bind code can reach its views.
 * The binding's root is the holder's view.
 */
public final class ContentPreviewHolder extends RecyclerView.ViewHolder {
    public final ToggleButtonBinding binding;

    public ContentPreviewHolder(ToggleButtonBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }
}
