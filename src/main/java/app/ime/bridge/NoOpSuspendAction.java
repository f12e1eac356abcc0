package app.ime.bridge;

import collections.EmptyListValue;

import continuation.ContinuationHandle;

import core.UnitValue;

import coroutine.SuspendLambdaImpl;

import lambdas.Lambda2;

import results.ResultChecks;

import suspension.SuspendMarker;

public final class NoOpSuspendAction extends SuspendLambdaImpl implements Lambda2 {
    public NoOpSuspendAction(int arity, ContinuationHandle continuation) {
        super(arity, continuation);
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // Always recreated with arity 2, whatever arity this instance was given.
        return new NoOpSuspendAction(2, continuation);
    }

    @Override
    public final Object invoke(Object keyboardComponents, Object continuation) {
        ((NoOpSuspendAction) create((KeyboardComponents) keyboardComponents, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
        // The result of invokeSuspend is discarded. Callers always get the empty list value.
        return EmptyListValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        return EmptyListValue.INSTANCE;
    }
}
