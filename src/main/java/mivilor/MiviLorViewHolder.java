package mivilor;

import app.databinding.ImageItemBinding;
import recycler.ScopeUpdate;

public final class MiviLorViewHolder extends ScopeUpdate {

    public final ImageItemBinding binding;

    /**
     * The holder's item view is the binding's root, so the binding and the recycled view stay
     * paired.
     */
    public MiviLorViewHolder(ImageItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

}
