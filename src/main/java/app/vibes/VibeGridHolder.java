package app.vibes;

import app.ui.binding2.TextBinding;
import q4.w1_2;

/**
 * Recycler holder for a text cell. It keeps the binding, and itemBinding.e becomes the holder's
 * view.
 */
public final class VibeGridHolder extends w1_2 {
    public final TextBinding binding;

    public VibeGridHolder(TextBinding itemBinding) {
        super(itemBinding.e);
        this.binding = itemBinding;
    }
}
