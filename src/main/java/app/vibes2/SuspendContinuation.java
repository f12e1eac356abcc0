/*
 * Holds the resume state for GifVibesPanel.search as a Kotlin coroutine continuation. When the
 * continuation is resumed, invokeSuspend stores the result and calls search again with this
 * continuation, so that search can carry on where it stopped.
 */
package app.vibes2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final GifVibesPanel owner2;
    public GifVibesPanel owner;
    public int resultState;
    public Object result;
    public String label;

    public SuspendContinuation(GifVibesPanel gifVibesPanel, Continuation continuation) {
        super(continuation);
        this.owner2 = gifVibesPanel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspending call.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner2.search(null, this);
    }
}
