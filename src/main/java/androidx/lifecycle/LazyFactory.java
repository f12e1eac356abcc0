/*
 * Ties an observer of a store to a lifecycle owner. The observer is active only while the owner's
 * state is at least STARTED, and is removed from the store once the owner is destroyed.
 * onStateChanged recomputes activity through the base class on each event, isAttachedTo lets the
 * store match the owner, and detachObserver unregisters this wrapper from the owner's lifecycle.
 */
package androidx.lifecycle;

public final class LazyFactory extends ObserverWrapper implements ItemClickHandler {
    public final LiveStore boundStore;
    public final ModuleContainer owner;

    public LazyFactory(LiveStore liveStore, ModuleContainer moduleContainer, ValueObserver valueObserver) {
        super(liveStore, valueObserver);
        this.boundStore = liveStore;
        this.owner = moduleContainer;
    }

    @Override 
    public final void onStateChanged(ModuleContainer moduleContainer, ItemHolder itemHolder) {
        ModuleContainer moduleContainer2 = this.owner;
        // The cast requires the owner's lifecycle to be an AdLoader2.
        AdLoader2 adLoader2 = (AdLoader2) moduleContainer2.getLifecycle();
        BaseLifecycleListener baseLifecycleListener = adLoader2.state;
        if (baseLifecycleListener == BaseLifecycleListener.DESTROYED) {
            this.boundStore.removeObserver(this.observer);
            return;
        }
        // Repeat until the owner's state stops changing during the update.
        BaseLifecycleListener baseLifecycleListener2 = null;
        // Example: with STARTED on entry, if the activity update moves the owner to RESUMED, the
        // loop runs again with RESUMED and stops once a pass ends on the state it began with.
        while (baseLifecycleListener2 != baseLifecycleListener) {
            activeStateChanged(shouldBeActive());
            AdLoader2 adLoader22 = (AdLoader2) moduleContainer2.getLifecycle();
            BaseLifecycleListener baseLifecycleListener3 = baseLifecycleListener;
            baseLifecycleListener = adLoader22.state;
            baseLifecycleListener2 = baseLifecycleListener3;
        }
    }

    @Override 
    public final void detachObserver() {
        this.owner.getLifecycle().removeObserver(this);
    }

    @Override 
    public final boolean isAttachedTo(ModuleContainer moduleContainer) {
        return this.owner == moduleContainer;
    }

    @Override 
    public final boolean shouldBeActive() {
        AdLoader2 adLoader2 = (AdLoader2) this.owner.getLifecycle();
        // Only states ordered at or above STARTED count as active.
        return adLoader2.state.isAtLeast(BaseLifecycleListener.STARTED);
    }
}
