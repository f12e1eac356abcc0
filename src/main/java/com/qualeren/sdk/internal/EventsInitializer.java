/*
 * One-argument suspend lambda that runs three MochaEventsSdk steps in order on each invocation:
 * cancel legacy work, track the initial events, then start event tracking. invoke builds a fresh
 * copy bound to the given continuation and runs it at once.
 */
package com.qualeren.sdk.internal;

import kotlin.Unit;

import com.qualeren.sdk.events.MochaEventsSdk;

import kotlin.ResultKt;

public final class EventsInitializer extends coroutine.SuspendLambdaImpl implements kotlin.jvm.functions.Function1<Object, Object> {
    public final MochaEventsSdk sdk;

    public EventsInitializer(MochaEventsSdk mochaEventsSdk, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.sdk = mochaEventsSdk;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new EventsInitializer(this.sdk, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((EventsInitializer) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume rethrows here, so none of the three steps runs.
        ResultKt.throwOnFailure(obj);
        MochaEventsSdk mochaEventsSdk = this.sdk;
        // Runs before tracking starts; the three calls follow one another with no suspension
        // between them.
        mochaEventsSdk.cancelLegacyWork$keyboard_sdk_release();
        mochaEventsSdk.trackInitialEvents$keyboard_sdk_release();
        mochaEventsSdk.startEventTracking$keyboard_sdk_release();
        return Unit.INSTANCE;
    }
}
