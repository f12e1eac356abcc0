/*
 * Resumes MochaGifsSdk.getGifsForCategory with itself as the continuation after storing the
 * incoming value; pack is a public slot kept on this object across a suspension.
 */
package com.qualeren.sdk.gifs;

import com.qualeren.sdk.Pack;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GifsForCategoryContinuation extends ContinuationImpl {
    public Pack pack;
    public int label;
    public Object result;
    public final MochaGifsSdk sdk;

    public GifsForCategoryContinuation(MochaGifsSdk mochaGifsSdk, Continuation continuation) {
        super(continuation);
        this.sdk = mochaGifsSdk;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so the re-entered method reuses this object as its state.
        this.label |= Integer.MIN_VALUE;
        return this.sdk.getGifsForCategory(null, this);
    }
}
