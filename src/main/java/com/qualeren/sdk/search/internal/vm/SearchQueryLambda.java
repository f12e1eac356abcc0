/*
 * Implements a two-argument suspend lambda that takes a query string and asks the owning
 * SearchViewModel to run a RecentEntryRemoveRunner for that query within its scope.
 */
package com.qualeren.sdk.search.internal.vm;

import continuation.Continuation;
import core.Unit;
import coroutine.SuspendLambdaImpl;
import coroutine.start.CoroutineSingletons;
import functions.Function2;
import support.ResultUtils;

public final class SearchQueryLambda extends SuspendLambdaImpl implements Function2 {
    public Object query;
    public final SearchViewModel owner;

    public SearchQueryLambda(SearchViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object query, Continuation completion) {
        // Each call gets its own instance holding its query, so separate invocations do not share
        // the query field.
        SearchQueryLambda invocation = new SearchQueryLambda(owner, completion);
        invocation.query = query;
        return invocation;
    }

    @Override
    public final Object invoke(Object query, Object completion) {
        // The first argument must be a String or this cast throws ClassCastException; whatever
        // invokeSuspend returns is dropped and Unit is returned.
        SearchQueryLambda invocation = (SearchQueryLambda)create((String)query, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        invocation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendedState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkFailure(result);
        String query = (String) this.query;
        SearchViewModel owner = this.owner;
        // The removal is only handed to runInScope, and this method returns Unit right after that
        // call, with no suspension point of its own.
        owner.runInScope(completion -> new RecentEntryRemoveRunner(owner, query).invoke(completion));
        return Unit.INSTANCE;
    }
}
