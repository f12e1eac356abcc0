/*
 * Holds the inflated image-button binding of one section header so its views are reachable on
 * bind.
 */
package emoji.vibes;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ImageButtonBinding;


public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
   public final ImageButtonBinding binding;

   public SectionHeaderViewHolder(ImageButtonBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
