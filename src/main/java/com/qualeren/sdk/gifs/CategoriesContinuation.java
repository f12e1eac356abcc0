package com.qualeren.sdk.gifs;

import fm.e_2;

import coroutine.c_2;

public final class CategoriesContinuation extends c_2 {
    public int label;
    public Object result;
    public final MochaGifsSdk sdk;

    public CategoriesContinuation(MochaGifsSdk mochaGifsSdk, e_2 continuation) {
        super(continuation);
        this.sdk = mochaGifsSdk;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, keeping its low bits; the result of getCategories is returned
        // unwrapped.
        this.label |= Integer.MIN_VALUE;
        return this.sdk.getCategories(this);
    }
}
