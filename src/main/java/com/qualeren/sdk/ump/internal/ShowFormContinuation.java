/*
 * Coroutine continuation that calls UmpConsentManager.loadConsentForm again with itself once
 * resumed, after storing the resumed value in result. A renewed suspension is returned as is; any
 * other outcome comes back wrapped in Result2.
 */
package com.qualeren.sdk.ump.internal;

import base.Result2;

import coroutine.ContinuationImpl;

import coroutine.start.CoroutineSingletons;

import coroutines.Continuation;

public final class ShowFormContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UmpConsentManager manager;

    public ShowFormContinuation(UmpConsentManager manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object outcome = manager.loadConsentForm(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result2(outcome);
    }
}
