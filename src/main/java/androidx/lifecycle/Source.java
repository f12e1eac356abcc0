/*
 * Links a source store to a downstream observer: it is registered on the source and forwards each
 * new value. It passes a value on only when the store's version has moved since the last one it
 * forwarded.
 */
package androidx.lifecycle;

import observers.SourceObserver;
import stores.SourceLiveStore;

public final class Source implements ValueObserver {
    public final LiveStore store;
    public final ValueObserver observer;
    /**
     * Starts at -1, so the first call forwards unless the store's version is also -1.
     */
    public int version = -1;

    public Source(SourceLiveStore liveStore, SourceObserver valueObserver) {
        this.store = liveStore;
        this.observer = valueObserver;
    }

    // Forwards a value only once per version of the source store.
    @Override
    public final void onChanged(Object obj) {
        int i = this.version;
        LiveStore liveStore = this.store;
        int i2 = liveStore.version;
        // The store's version is read at call time, not taken from the value; two calls at version
        // 4 forward only the first.
        if (i != i2) {
            this.version = i2;
            this.observer.onChanged(obj);
        }
    }
}
