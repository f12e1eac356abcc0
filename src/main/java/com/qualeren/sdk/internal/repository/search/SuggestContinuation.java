package com.qualeren.sdk.internal.repository.search;

import coroutine.ContinuationImpl;

import coroutine.Continuation;

public final class SuggestContinuation extends ContinuationImpl {

    public SuggestionRepository owner;
    public Object result;
    public int state;
    public final SuggestionRepository repository;

    public SuggestContinuation(SuggestionRepository suggestionRepository,
            Continuation continuation) {
        super(continuation);
        this.repository = suggestionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so search continues from its saved state
        // rather than restarting.
        this.state |= Integer.MIN_VALUE;
        return this.repository.search(null, this);
    }
}
