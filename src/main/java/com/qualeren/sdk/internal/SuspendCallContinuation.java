package com.qualeren.sdk.internal;

import fm.e_2;

import coroutine.c_2;

public final class SuspendCallContinuation extends c_2 {
    public int label;
    public Object result;
    public final DelayedEmitter repository;
    public DelayedEmitter source;

    public SuspendCallContinuation(DelayedEmitter delayedEmitter, e_2 continuation) {
        super(continuation);
        this.repository = delayedEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, keeping its low bits; emit gets null first, and its result is
        // returned unwrapped.
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
