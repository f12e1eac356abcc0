package app.ui;

import app.datastore.StateMachineFunction;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PopupPositionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateMachineFunction delegate;

    public PopupPositionContinuation(final StateMachineFunction delegate, final Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label before re-entering the delegate is how Kotlin state
        // machines tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.invoke(null, this);
    }
}
