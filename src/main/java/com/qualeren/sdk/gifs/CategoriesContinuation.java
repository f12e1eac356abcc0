/*
 * Resumes MochaGifsSdk.getCategories: it keeps the incoming value in result and re-enters that
 * method, returning whatever it returns, including the suspended marker.
 */
package com.qualeren.sdk.gifs;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategoriesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MochaGifsSdk sdk;

    public CategoriesContinuation(MochaGifsSdk mochaGifsSdk, Continuation continuation) {
        super(continuation);
        this.sdk = mochaGifsSdk;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resume, so getCategories reuses this object instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.sdk.getCategories(this);
    }
}
