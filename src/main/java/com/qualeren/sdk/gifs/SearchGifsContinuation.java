package com.qualeren.sdk.gifs;

import fm.e_2;

import coroutine.c_2;

public final class SearchGifsContinuation extends c_2 {
    public int label;
    public String query;
    public Object result;
    public final MochaGifsSdk sdk;

    public SearchGifsContinuation(MochaGifsSdk mochaGifsSdk, e_2 continuation) {
        super(continuation);
        this.sdk = mochaGifsSdk;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, keeping its low bits; searchGifs gets null as its query, plus
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.sdk.searchGifs(null, this);
    }
}
