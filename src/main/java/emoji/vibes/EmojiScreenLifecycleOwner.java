/*
 * Standalone lifecycle and saved-state owner for views that sit outside an activity's view tree,
 * such as the variant popups. The lifecycle and lifecycleRegistry fields are the same registry
 * object. Callers drive its events, and they must restore the saved-state controller before moving
 * it to CREATED.
 */
package emoji.vibes;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistryController;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public final class EmojiScreenLifecycleOwner implements LifecycleOwner, SavedStateRegistryOwner {
   public final LifecycleRegistry lifecycle;
   public final LifecycleRegistry lifecycleRegistry;
   public final SavedStateRegistryController savedStateController;

   public EmojiScreenLifecycleOwner() {
      // The registry starts in INITIALIZED, and nothing in this class advances it.
      LifecycleRegistry registry = new LifecycleRegistry(this);
      this.lifecycleRegistry = registry;
      this.lifecycle = registry;
      // The controller is created but not restored here. showVariantPopup calls performRestore
      // before sending ON_CREATE, an order SavedStateRegistryController requires.
      this.savedStateController = SavedStateRegistryController.create(this);
   }

   @Override
   public final Lifecycle getLifecycle() {
      return this.lifecycle;
   }

   @Override
   public final SavedStateRegistry getSavedStateRegistry() {
      return this.savedStateController.getSavedStateRegistry();
   }
}
