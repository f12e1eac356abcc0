package emoji.vibes;

import app.ui.binding2.ToggleButtonBinding;

import recycler.ScopeUpdate;

public final class SectionViewHolder extends ScopeUpdate {
   public final ToggleButtonBinding binding;

   /**
    * The item view is the binding's root. The binding is kept to reach its child views.
    */
   public SectionViewHolder(ToggleButtonBinding binding) {
      super(binding.rootView);
      this.binding = binding;
   }
}
