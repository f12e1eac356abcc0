package app.sync2;

import androidx.lifecycle.PlaceholderViewHolder;

import kotlin.jvm.internal.Intrinsics;

import app.di2.SyncStatusSelector;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.SyncStatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class SyncListenerRegistry {
    public final Function1 countProvider;
    public final PlaceholderViewHolder observer;
    public final ArrayList listeners = new ArrayList();

    public SyncListenerRegistry(SyncStatusSelector syncStatusSelector) {
        this.countProvider = syncStatusSelector;
        this.observer = new PlaceholderViewHolder(this, 1);
        // Runs the listeners whenever the SDK reports a sync with items of this kind (main thread).
        MochaSdk.syncStatusLiveData().observeForever(this.observer);
    }

    /**
     * Calls onSync at once when the current status gives a count above zero, then registers it.
     */
    public final void addSyncListener(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "onSync");
        // getValue gives null while no status has been set, so no immediate call happens.
        Object v = MochaSdk.syncStatusLiveData().getValue();
        SyncStatus syncStatus = (SyncStatus) v;
        if (syncStatus != null && ((Number) this.countProvider.invoke(syncStatus)).intValue() > 0) {
            function0.invoke();
        }
        // Duplicates are kept, so adding the same listener twice stores it twice.
        this.listeners.add(function0);
    }

    public final void removeSyncListener(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "onSync");
        // Removes only the first matching occurrence.
        this.listeners.remove(function0);
    }
}
