package app.vibes;

import app.ui.binding2.ToggleButtonBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler holder that keeps the toggle-button binding so bind code can reach its views.
 * itemBinding.e is the holder's view.
 */
public final class ContentPreviewHolder extends RecyclerView.ViewHolder {
    public final ToggleButtonBinding binding;

    public ContentPreviewHolder(ToggleButtonBinding itemBinding) {
        super(itemBinding.e);
        this.binding = itemBinding;
    }
}
