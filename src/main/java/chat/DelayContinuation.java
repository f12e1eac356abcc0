/*
 * Suspension frame for counting user messages, which keeps a tracker and a timestamp across the
 * pause. On resume it stores the result, sets label's sign bit and re-enters
 * countUserMessagesSince.
 */
package chat;

import coroutine.ContinuationImpl;
import coroutines.Continuation;

public final class DelayContinuation extends ContinuationImpl {

    public UsageTracker savedTracker;
    public long timestamp;
    public Object result;
    public int label;
    public final UsageTracker tracker;

    @Override
    public final Object invokeSuspend(Object u) {
        result = u;
        label |= Integer.MIN_VALUE;
        return UsageTracker.countUserMessagesSince(tracker, 0L, this);
    }

    public DelayContinuation(UsageTracker tracker, Continuation continuation) {
        super(continuation);
        this.tracker = tracker;
    }
}
