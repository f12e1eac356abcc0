/*
 * A store that follows other stores. While it has active observers, each registered source
 * observes its own store forever; once it loses them all, each source is removed again. The
 * active-count dispatch in ObserverWrapper calls these two methods in pairs.
 */
package androidx.lifecycle;

import java.util.Iterator;
import java.util.Map;

import arch.MapIterator;
import arch.ObserverMap;

public final class MediatorStore extends StoreBase {
    public ObserverMap sources;

    @Override
    public final void onActive() {
        Iterator it = this.sources.iterator();
        while (((MapIterator) it).hasNext()) {
            Source source = (Source) ((Map.Entry) ((MapIterator) it).next()).getValue();
            source.store.observeForever(source);
        }
    }

    @Override
    public final void onInactive() {
        Iterator it = this.sources.iterator();
        while (((MapIterator) it).hasNext()) {
            Source source = (Source) ((Map.Entry) ((MapIterator) it).next()).getValue();
            source.store.removeObserver(source);
        }
    }
}
