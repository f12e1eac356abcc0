package app.sync;

import androidx.compose.runtime.State;

/**
 * A boolean kept in sync from elsewhere: its current value, and whether a sync of it is still
 * running (the sync side answers isActive).
 */
public abstract class SyncSource {
    public final State state;

    protected SyncSource(State state) {
        this.state = state;
    }

    public abstract boolean isActive();
}
