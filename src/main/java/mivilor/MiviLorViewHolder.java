/*
 * Holds a row's ImageItemBinding; the row's view is that binding's root, and an adapter binds data
 * through it.
 */
package mivilor;

import app.databinding.ImageItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class MiviLorViewHolder extends RecyclerView.ViewHolder {

    public final ImageItemBinding binding;

    public MiviLorViewHolder(ImageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
