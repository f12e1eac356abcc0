/*
 * Resumes MochaGifsSdk.searchGifs with itself as the continuation after storing the incoming
 * value; query is a public slot kept on this object across a suspension.
 */
package com.qualeren.sdk.gifs;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchGifsContinuation extends ContinuationImpl {
    public int label;
    public String query;
    public Object result;
    public final MochaGifsSdk sdk;

    public SearchGifsContinuation(MochaGifsSdk mochaGifsSdk, Continuation continuation) {
        super(continuation);
        this.sdk = mochaGifsSdk;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so searchGifs reuses this object as its state.
        this.label |= Integer.MIN_VALUE;
        return this.sdk.searchGifs(null, this);
    }
}
