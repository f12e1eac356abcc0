package emoji.vibes;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistryController;

import savedstate.StateRegistry;
import savedstate.StateRegistryController;
import savedstate.StateRegistryOwner;

/**
 * Lifecycle and saved-state owner that the popup containers are attached to. Both lifecycle fields
 * hold the same registry, which starts INITIALIZED.
 */
public final class EmojiScreenLifecycleOwner implements LifecycleOwner, StateRegistryOwner {
   public final LifecycleRegistry lifecycle;
   public final LifecycleRegistry lifecycleRegistry;
   public final StateRegistryController savedStateController;

   public EmojiScreenLifecycleOwner() {
      LifecycleRegistry registry = new LifecycleRegistry(this);
      this.lifecycleRegistry = registry;
      this.lifecycle = registry;
      // getSavedStateRegistry returns this controller's registry. showVariantPopup restores it
      // before moving to CREATED.
      this.savedStateController = SavedStateRegistryController.create(this);
   }

   @Override
   public final Lifecycle getLifecycle() {
      return this.lifecycle;
   }

   @Override
   public final StateRegistry getSavedStateRegistry() {
      return this.savedStateController.registry;
   }
}
