/*
 * Holds the inflated toggle-button binding of one section entry so its views are reachable on
 * bind.
 */
package emoji.vibes;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ToggleButtonBinding;


public final class SectionViewHolder extends RecyclerView.ViewHolder {
   public final ToggleButtonBinding binding;

   public SectionViewHolder(ToggleButtonBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
