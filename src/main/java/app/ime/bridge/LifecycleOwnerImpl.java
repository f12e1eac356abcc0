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

    /** Registers a view's listener while the view is attached (the same as addLifecycleListener). */
    public final void init(LifecycleListener listener) {
        addLifecycleListener(listener);
    }

    /** Unregisters a view's listener when the view is detached. */
    public final void destroy(LifecycleListener listener) {
        removeLifecycleListener(listener);
    }

    public final void removeLifecycleListener(LifecycleListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.ime.lifecycleEventListeners.remove(listener);
    }
}
