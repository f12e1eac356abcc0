/*
 * Two-argument suspend lambda that calls block once with the captured value; invoke builds a fresh
 * copy and runs it straight away.
 */
package com.qualeren.sdk.internal;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ClosureCoroutine extends coroutine.SuspendLambdaImpl implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 block;
    public final Object value;

    public ClosureCoroutine(Object obj, kotlin.coroutines.Continuation continuation, kotlin.jvm.functions.Function1 function1) {
        super(2, continuation);
        this.block = function1;
        this.value = obj;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        kotlin.jvm.functions.Function1 block = this.block;
        // Copies block and value into a new instance bound to completion; obj is ignored.
        return new ClosureCoroutine(this.value, completion, block);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope or the cast throws. The copy then runs directly with Unit as
        // its resume value, and invoke returns Unit either way.
        ClosureCoroutine coroutine = (ClosureCoroutine) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure, so block runs only on a successful resume.
        ResultKt.throwOnFailure(obj);
        this.block.invoke(this.value);
        return Unit.INSTANCE;
    }
}
