package com.qualeren.sdk.search.internal.recents;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.ResultKt;

import com.squareup.moshi.JsonAdapter;

/**
 * Reads the recent-search list stored under key.
 */
public final class LoadRecentsFunction extends coroutine.SuspendLambdaImpl implements kotlin.jvm.functions.Function1<Object, Object> {
    public final String key;
    public final DefaultRecentSearchRepository owner;

    public LoadRecentsFunction(DefaultRecentSearchRepository defaultRecentSearchRepository, String str, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.owner = defaultRecentSearchRepository;
        this.key = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new LoadRecentsFunction(this.owner, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((LoadRecentsFunction) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A stored value that is not a List throws ClassCastException.
        List list = (List) ((JsonAdapter) this.owner.serializer.getValue()).fromJson(this.key);
        // A missing value is replaced by v_2.a instead of being returned as null.
        return list == null ? CollectionsKt.emptyList() : list;
    }
}
