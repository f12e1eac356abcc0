/*
 * Saves the state of a suspended SuggestionRepository.search call so that the call can be resumed.
 */
package com.qualeren.sdk.internal.repository.search;

import com.qualeren.sdk.Search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SearchContinuation extends ContinuationImpl {

    public Search search;
    public SuggestionRepository searchRepository;
    public Object result;
    public int state;
    public final SuggestionRepository repository;

    public SearchContinuation(SuggestionRepository searchRepository,
            Continuation continuation) {
        super(continuation);
        this.repository = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Re-entry passes null as the query and this object as the continuation, so search has to
        // take what it needs from the stored result and the flagged state.
        this.state |= Integer.MIN_VALUE;
        return this.repository.search(null, this);
    }
}
