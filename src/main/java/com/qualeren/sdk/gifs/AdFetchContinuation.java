/*
 * Resumes MochaGifsSdk.getAd_gIAlu_s: it stores the incoming value and re-enters that method with
 * itself as the continuation.
 */
package com.qualeren.sdk.gifs;

import bm.l_2;

import fm.e_2;

import coroutine.c_2;

public final class AdFetchContinuation extends c_2 {
    public int label;
    public Object result;
    public final MochaGifsSdk sdk;

    public AdFetchContinuation(MochaGifsSdk mochaGifsSdk, e_2 continuation) {
        super(continuation);
        this.sdk = mochaGifsSdk;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so the suspend method reuses this object as its state.
        this.label |= Integer.MIN_VALUE;
        Object ad = this.sdk.getAd_gIAlu_s(null, this);
        if (ad == gm.a_2.COROUTINE_SUSPENDED) {
            return ad;
        }
        // Completed without suspending: box the value as a result
        return new l_2(ad);
    }
}
