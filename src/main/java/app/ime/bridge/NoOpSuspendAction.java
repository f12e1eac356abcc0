/*
 * Suspend lambda of two arguments that does nothing and yields an empty list. DefaultHandlers uses
 * it as DEFAULT_ACTION.
 */
package app.ime.bridge;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import coroutine.SuspendLambdaImpl;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class NoOpSuspendAction extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public NoOpSuspendAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument is ignored, and the arity is always 2, whatever this instance was built
        // with.
        return new NoOpSuspendAction(2, continuation);
    }

    @Override
    public final Object invoke(Object keyboardComponents, Object continuation) {
        ((NoOpSuspendAction) create((KeyboardComponents) keyboardComponents, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is discarded and a separate emptyList call is returned.
        // Nothing suspends.
        return CollectionsKt.emptyList();
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return CollectionsKt.emptyList();
    }
}
