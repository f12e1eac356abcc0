/*
 * Process-wide registry of broadcast receivers, indexed both by receiver and by intent action.
 * getInstance lazily creates one shared instance under a static lock. unregisterReceiver removes a
 * receiver from both indexes and marks its records dead. Both maps are guarded by synchronizing on
 * receiversByReceiver.
 */
package h4;

import android.content.BroadcastReceiver;
import android.content.Context;

import h.CallbackHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Process-local registry of broadcast receivers, kept both by receiver and by
 * intent action.
 */
public final class LocalBroadcastRegistry {

    /**
     * Maps each BroadcastReceiver to the list of ReceiverRecords registered for it, one per
     * filter.
     */
    public final HashMap receiversByReceiver = new HashMap<>();

    /**
     * Maps an action string to the ReceiverRecords whose filters list that action. An entry is
     * removed once its list becomes empty.
     */
    public final HashMap receiversByAction = new HashMap<>();

    public final ArrayList pendingBroadcasts = new ArrayList<>();

    public static LocalBroadcastRegistry instance;

    public final static Object lock = new Object();

    public final Context context;

    public final CallbackHandler handler;

    public LocalBroadcastRegistry(Context context) {
        this.context = context;
        // The handler is bound to the main looper of the stored context.
        handler = new CallbackHandler(this, context.getMainLooper(), 2);
    }

    public static LocalBroadcastRegistry getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // Stores the application context rather than the passed context, so the shared
                // instance does not keep whichever context first called it.
                instance = new LocalBroadcastRegistry(context.getApplicationContext());
            }

            return instance;
        }
    }

    /**
     * Unregister a previously registered BroadcastReceiver.
     *
     * @param receiver The BroadcastReceiver to unregister.
     */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receiversByReceiver) {
            // Removing the entry up front also makes a second unregister of the same receiver
            // return immediately.
            final ArrayList filters = (ArrayList) receiversByReceiver.remove(receiver);
            if (filters == null) {
                return;
            }

            for (int i = filters.size() - 1; i >= 0; i--) {
                final ReceiverRecord filter = (ReceiverRecord) filters.get(i);
                // Flags each record as dead, which toString shows as " DEAD".
                filter.d = true;

                for (int j = 0; j < filter.filter.countActions(); j++) {
                    final String action = filter.filter.getAction(j);
                    final ArrayList receivers = (ArrayList) receiversByAction.get(action);
                    if (receivers != null) {
                        for (int k = receivers.size() - 1; k >= 0; k--) {
                            final ReceiverRecord rec = (ReceiverRecord) receivers.get(k);
                            // Matches by receiver identity rather than by record, so every record
                            // of this receiver under the action is dropped, even when it came from
                            // another filter.
                            if (rec.receiver == receiver) {
                                rec.d = true;
                                // The loop walks backwards so that remove(k) only shifts entries
                                // already visited.
                                receivers.remove(k);
                            }
                        }
                        if (receivers.size() <= 0) {
                            receiversByAction.remove(action);
                        }
                    }
                }
            }
        }
    }
}
