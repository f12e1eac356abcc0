package com.qualeren.sdk.gifs;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdFetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MochaGifsSdk sdk;

    public AdFetchContinuation(MochaGifsSdk mochaGifsSdk, Continuation continuation) {
        super(continuation);
        this.sdk = mochaGifsSdk;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping its low bits, before re-entering getAd with this
        // object.
        this.label |= Integer.MIN_VALUE;
        Object ad = this.sdk.getAd_gIAlu_s(null, this);
        // A suspension marker is returned unwrapped.
        if (ad == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ad;
        }
        // Completed without suspending: box the value as a result
        return new Result(ad);
    }
}
