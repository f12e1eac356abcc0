package app.links;

import io.reactivex.Scheduler;

/** Where Rx work runs: the IO scheduler for blocking work, the main scheduler for results. */
public interface Preferences {
    Scheduler getIoScheduler();

    Scheduler getMainScheduler();
}
