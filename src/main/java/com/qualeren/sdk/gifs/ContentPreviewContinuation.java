package com.qualeren.sdk.gifs;

import fm.e_2;

import coroutine.c_2;

public final class ContentPreviewContinuation extends c_2 {
    public int label;
    public Object result;
    public final MochaGifsSdk sdk;

    public ContentPreviewContinuation(MochaGifsSdk mochaGifsSdk, e_2 continuation) {
        super(continuation);
        this.sdk = mochaGifsSdk;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, keeping its low bits; the result of getContentPreviewGifs is
        // returned unwrapped.
        this.label |= Integer.MIN_VALUE;
        return this.sdk.getContentPreviewGifs(this);
    }
}
