/*
 * Resumes DefaultRecentSearchRepository.logRecents: invokeSuspend stores the resumed result, sets
 * the top bit of state and calls logRecents again with this continuation.
 */
package com.qualeren.sdk.search.internal.recents;

public final class LoadRecentsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;

    public final DefaultRecentSearchRepository owner;

    public LoadRecentsContinuation(DefaultRecentSearchRepository defaultRecentSearchRepository, kotlin.coroutines.Continuation cont) {
        super(cont);
        this.owner = defaultRecentSearchRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.logRecents(this);
    }
}
