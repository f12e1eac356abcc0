/*
 * Holds the result and label of a suspended StateMachineFunction call between suspensions; on
 * resume it stores the delivered value, sets the sign bit of label and calls owner.invoke again,
 * passing itself as the continuation.
 */
package app.ads.nimbus;

import fm.Continuation;

import coroutine.ContinuationImpl;

import app.datastore.StateMachineFunction;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateMachineFunction owner;

    public SuspendContinuation(StateMachineFunction stateMachineFunction, Continuation continuation) {
        super(continuation);
        this.owner = stateMachineFunction;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Flags the continuation as resumed before re-entering the state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
