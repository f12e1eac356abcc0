/*
 * Resumption frame for a StateMachineFunction: on resume it saves the result, sets label's sign
 * bit and calls the delegate again, with a null first argument and itself as the continuation.
 */
package app.ui;

import app.datastore.StateMachineFunction;

import fm.e_2;

import coroutine.c_2;

public final class PopupPositionContinuation extends c_2 {
    public Object result;
    public int label;
    public final StateMachineFunction delegate;

    public PopupPositionContinuation(final StateMachineFunction delegate, final e_2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.invoke(null, this);
    }
}
