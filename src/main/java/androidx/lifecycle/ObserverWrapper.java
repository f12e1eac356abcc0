/*
 * Base for one observer's registration on a store. Subclasses decide through shouldBeActive when
 * the observer should receive values, then call activeStateChanged. That method updates the
 * store's shared active count, calls the store's onActive or onInactive when the count crosses
 * zero, and dispatches the store's value to this observer when it turns active. detachObserver and
 * isAttachedTo default to doing nothing and matching no owner.
 */
package androidx.lifecycle;

public abstract class ObserverWrapper
{
    public boolean active;
    public final LiveStore store;
    public final ValueObserver observer;
    public int version;

    public ObserverWrapper(LiveStore liveStore, ValueObserver valueObserver) {
        this.store = liveStore;
        this.version = -1;
        this.observer = valueObserver;
    }

    public final void activeStateChanged(boolean z) {
        // Repeat calls with the same state change nothing, so each wrapper moves the count at most
        // once per transition.
        if (z == this.active) {
            return;
        }
        this.active = z;
        int i = z ? 1 : -1;
        LiveStore liveStore = this.store;
        int i2 = liveStore.activeCount;
        liveStore.activeCount = i + i2;
        // The dispatching flag keeps a nested call from starting its own loop; the outer loop
        // picks up the nested change instead.
        if (!liveStore.dispatching) {
            liveStore.dispatching = true;
            // The count may change again inside the callbacks, so keep checking until it settles.
            while (true) {
                try {
                    int i3 = liveStore.activeCount;
                    if (i2 != i3) {
                        // Example: the count goes 0 to 1, so onActive runs; if a callback drops it
                        // back to 0, the next pass sees 1 to 0 and runs onInactive, and a pass
                        // with no change ends the loop.
                        boolean z3 = i2 == 0 && i3 > 0;
                        boolean z4 = i2 > 0 && i3 == 0;
                        i2 = i3;
                        if (z3) {
                            liveStore.onActive();
                        } else if (z4) {
                            liveStore.onInactive();
                        }
                    } else {
                        liveStore.dispatching = false;
                        break;
                    }
                } catch (Throwable th) {
                    // The flag is cleared before rethrowing, so later calls can still run the
                    // loop.
                    liveStore.dispatching = false;
                    throw th;
                }
            }
        }
        // Only an active observer gets a dispatch; turning inactive sends nothing.
        if (this.active) {
            liveStore.dispatchingValue(this);
        }
    }

    public void detachObserver() {
    }

    public boolean isAttachedTo(ModuleContainer moduleContainer) {
        return false;
    }

    public abstract boolean shouldBeActive();
}
