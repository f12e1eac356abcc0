/*
 * Pairs an IntentFilter with the receiver it was registered for, plus two flags. The dead flag is
 * set on unregistration and shows up in toString.
 */
package h4;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import h.ReceiverCallback;

public final class ReceiverRecord {

    public final IntentFilter filter;

    public final BroadcastReceiver receiver;

    public boolean c;

    /** Set once the receiver has been unregistered. */
    public boolean d;

    public ReceiverRecord(ReceiverCallback receiver, IntentFilter filter) {
        this.filter = filter;
        // The ReceiverCallback is stored in a BroadcastReceiver-typed field.
        this.receiver = receiver;
    }

    @Override
    public String toString() {
        // Produces text like "Receiver{<receiver> filter=<filter>}", with " DEAD" inserted before
        // the '}' once d is set.
        final StringBuilder builder = new StringBuilder(128);
        builder.append("Receiver{");
        builder.append(receiver);
        builder.append(" filter=");
        builder.append(filter);
        if (d) {
            builder.append(" DEAD");
        }
        builder.append("}");
        return builder.toString();
    }
}
