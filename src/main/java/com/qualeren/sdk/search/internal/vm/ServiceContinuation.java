/*
 * Holds the resumed value and a state word for a StateMachineFunction; on resumption it stores the
 * value, sets the sign bit of state and calls the function again with null and itself.
 */
package com.qualeren.sdk.search.internal.vm;

import app.datastore.StateMachineFunction;
import continuation.Continuation;
import coroutine.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final StateMachineFunction owner;

    public ServiceContinuation(StateMachineFunction owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
