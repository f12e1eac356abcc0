/*
 * Row holder that keeps the PlaceholderBinding it was built from and uses the binding's root as
 * the row view.
 */
package mivilor;

import app.databinding.PlaceholderBinding;

public final class ContentViewHolder extends BaseViewHolder {
    public final PlaceholderBinding binding;

    public ContentViewHolder(PlaceholderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
