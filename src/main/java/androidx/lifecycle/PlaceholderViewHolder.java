/*
 * An observer with two modes chosen by kind. Kind 0 passes each value on to a result sink. Any
 * other kind treats values as sync statuses and runs every listener in a registry when the
 * registry's count for that status is positive.
 */
package androidx.lifecycle;

import com.qualeren.sdk.SyncStatus;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import sinks.ResultSink;
import app.sync2.SyncListenerRegistry;

public final class PlaceholderViewHolder implements ValueObserver
{
    public final int kind;
    public final Object target;

    public PlaceholderViewHolder(Object source, int kind) {
        this.kind = kind;
        this.target = source;
    }

    @Override 
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 0:
                ((ResultSink) this.target).accept(data);
                return;
            default:
                SyncListenerRegistry clickListener = (SyncListenerRegistry) this.target;
                SyncStatus status = (SyncStatus) data;
                Intrinsics.checkNotNullParameter(clickListener, "this$0");
                Intrinsics.checkNotNullParameter(status, "it");
                // A count of 0 or less runs no listener; the provider's result must be a Number or
                // the cast throws.
                if (((Number) clickListener.countProvider.invoke(status)).intValue() > 0) {
                    // Listeners run in list order, one after another, within this onChanged call.
                    for (Function0 action : (ArrayList<Function0>) clickListener.listeners) {
                        action.invoke();
                    }
                    return;
                }
                return;
        }
    }
}
