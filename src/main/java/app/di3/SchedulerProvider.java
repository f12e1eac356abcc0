/*
 * Supplies RxJava schedulers through the Preferences interface: getIoScheduler returns
 * Schedulers.io() and getMainScheduler returns AndroidSchedulers.mainThread(). The kind field
 * selects a switch arm, but each arm returns the same scheduler, so kinds 0 and 1 behave alike.
 */
package app.di3;

import kotlin.jvm.internal.Intrinsics;
import app.links.Preferences;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerProvider implements Preferences {
    /**
     * Set to 0 by ProviderFactory and to 1 by SchedulerProviderFactory.create; neither value
     * changes the result.
     */
    public final int kind;

    public SchedulerProvider(int i3) {
        this.kind = i3;
    }

    @Override // app.links.Preferences
    public final Scheduler getIoScheduler() {
        switch (this.kind) {
            case 0:
                Scheduler io2 = Schedulers.io();
                // Throws NullPointerException if io() ever returns null, naming the call in the
                // message.
                Intrinsics.checkNotNullExpressionValue(io2, "io(...)");
                return io2;
            default:
                Scheduler io3 = Schedulers.io();
                Intrinsics.checkNotNullExpressionValue(io3, "io(...)");
                return io3;
        }
    }

    @Override // app.links.Preferences
    public final Scheduler getMainScheduler() {
        switch (this.kind) {
            case 0:
                Scheduler mainThread = AndroidSchedulers.mainThread();
                Intrinsics.checkNotNullExpressionValue(mainThread, "mainThread(...)");
                return mainThread;
            default:
                Scheduler mainThread2 = AndroidSchedulers.mainThread();
                Intrinsics.checkNotNullExpressionValue(mainThread2, "mainThread(...)");
                return mainThread2;
        }
    }
}
