/*
 * Recycler holder for a text item binding. The binding's root becomes the holder's item view.
 */
package app.vibes;

import app.ui.binding2.TextBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class VibeGridHolder extends RecyclerView.ViewHolder {
    public final TextBinding binding;

    public VibeGridHolder(TextBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }
}
