package emoji.vibes;

import app.ui.binding2.ImageButtonBinding;

import recycler.ScopeUpdate;

public final class SectionHeaderViewHolder extends ScopeUpdate {
   public final ImageButtonBinding binding;

   /**
    * The item view is the binding's root. The binding is kept to reach its child views.
    */
   public SectionHeaderViewHolder(ImageButtonBinding binding) {
      super(binding.rootView);
      this.binding = binding;
   }
}
