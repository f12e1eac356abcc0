/*
 * Bundles a lifecycle registry, a view-model store and a saved-state controller so one object can
 * act as owner for all three. The registry starts in the INITIALIZED state; nothing here moves it
 * or restores the saved-state registry, so callers must drive both.
 */
package app.ime.bridge;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

public final class LifecycleOwnerHolder implements LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner {
    public final SavedStateRegistryController savedStateController;
    /**
     * lifecycleRegistry and lifecycleRef hold the same registry, and viewModelStore and
     * viewModelStoreRef the same store; the getters read the Ref fields.
     */
    public final LifecycleRegistry lifecycleRef;
    public final ViewModelStore viewModelStoreRef;

    public LifecycleOwnerHolder() {
        LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
        this.lifecycleRegistry = lifecycleRegistry;
        this.viewModelStore = new ViewModelStore();
        this.savedStateController = androidx.savedstate.SavedStateRegistryController.create(this);
        this.viewModelStoreRef = this.viewModelStore;
        this.lifecycleRef = lifecycleRegistry;
    }

    public final LifecycleRegistry lifecycleRegistry;

    public final ViewModelStore viewModelStore;

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycleRef;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateController.getSavedStateRegistry();
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.viewModelStoreRef;
    }
}
