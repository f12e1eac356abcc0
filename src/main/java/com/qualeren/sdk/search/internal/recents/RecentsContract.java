package com.qualeren.sdk.search.internal.recents;

/**
 * The store of recent searches: adding a search and reading the list.
 */
public interface RecentsContract {
    Object addRecent(String search, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object getRecents(kotlin.coroutines.Continuation<? super java.util.List<String>> continuation);
}
