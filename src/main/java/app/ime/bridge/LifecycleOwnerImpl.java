package app.ime.bridge;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.keyboard.framework.MochaIME;

public final class LifecycleOwnerImpl implements LifecycleOwner {
    public final MochaIME ime;

    public LifecycleOwnerImpl(MochaIME ime) {
        this.ime = ime;
    }

    /**
     * Adds to and removes from the ime's own listener collection. A null listener is rejected
     * before that collection is touched.
     */
    public final void addLifecycleListener(LifecycleListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.ime.lifecycleEventListeners.add(listener);
    }

    public final void removeLifecycleListener(LifecycleListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.ime.lifecycleEventListeners.remove(listener);
    }
}
