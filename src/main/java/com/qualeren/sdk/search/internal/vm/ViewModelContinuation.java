/*
 * Carries the resumed value for SearchViewModel.hasRecentSearches; on resumption it stores that
 * value, sets the sign bit of state, then calls hasRecentSearches again with itself.
 */
package com.qualeren.sdk.search.internal.vm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SearchViewModel owner;

    public ViewModelContinuation(SearchViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.hasRecentSearches(this);
    }
}
