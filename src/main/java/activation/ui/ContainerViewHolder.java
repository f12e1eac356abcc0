package activation.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one benefits row; its item view is the row's root.
 */
public final class ContainerViewHolder extends RecyclerView.ViewHolder {
    public final BenefitsListItemBinding binding;

    public ContainerViewHolder(BenefitsListItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
