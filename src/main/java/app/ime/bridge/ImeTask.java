/*
 * Runnable, posted on the IME's handler, whose taskId picks one of two jobs. Id 0 starts the
 * keyboard through MochaIME.launchKeyboardStart. NetworkChangeCallback posts id 1, which takes the
 * default branch.
 */
package app.ime.bridge;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.qualeren.keyboard.framework.MochaIME;

import java.util.Set;

public final class ImeTask implements Runnable {
    public final int taskId;
    public final MochaIME ime;

    public ImeTask(MochaIME ime, int taskId) {
        this.taskId = taskId;
        this.ime = ime;
    }

    // Task 0 starts the keyboard; any other id notifies listeners of a network change.
    @Override
    public final void run() {
        int taskId = this.taskId;
        MochaIME ime = this.ime;
        switch (taskId) {
            case 0:
                MochaIME.launchKeyboardStart(ime);
                return;
            default:
                {
                    int flags = NetworkChangeCallback.NO_FLAGS;
                    // Throws if the IME is null, before any listener is called.
                    Intrinsics.checkNotNullParameter(ime, "this$0");
                    // Walks a toSet snapshot, so listeners may change registrations while being
                    // notified.
                    for (LifecycleListener listener : (Set<LifecycleListener>) CollectionsKt.toSet(ime.lifecycleEventListeners)) {
                        listener.onNetworkChanged();
                    }
                    return;
                }
        }
    }
}
