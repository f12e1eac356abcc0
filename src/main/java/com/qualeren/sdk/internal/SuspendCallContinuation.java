/*
 * Resumes DelayedEmitter.emit: it stores the incoming value, flags the resume in label and
 * re-enters emit with itself as the continuation. source is a public slot kept on this object
 * across a suspension.
 */
package com.qualeren.sdk.internal;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DelayedEmitter repository;
    public DelayedEmitter source;

    public SuspendCallContinuation(DelayedEmitter delayedEmitter, Continuation continuation) {
        super(continuation);
        this.repository = delayedEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
