/*
 * A continuation subclass. On each resume it stores the incoming value in result, sets the top bit
 * of label and calls a on source again, passing itself.
 */
package com.qualeren.sdk.search.internal;

import app.datastore.w_2;

public final class SearchSuspendContinuation extends hm.c_2 {
    public Object result;
    public int label;
    public final w_2 source;

    public SearchSuspendContinuation(w_2 source, fm.e_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.a(null, this);
    }
}
