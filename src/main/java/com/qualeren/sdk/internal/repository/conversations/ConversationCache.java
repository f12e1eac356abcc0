/*
 * Holds conversations keyed by string in insertion order and drops those whose lastUpdated is
 * older than a configured age. The constructor derives that age from the RetryConfig timeout. It
 * also builds a SearchQueryAdapter from the stopwords and database taken from the
 * FrameworkComponent in c_2.c, so c_2.c must be set before construction or the constructor throws.
 * Eviction only happens when evictExpired is called; nothing in this class calls it.
 */
package com.qualeren.sdk.internal.repository.conversations;

import kotlin.jvm.internal.Intrinsics;

import framework.FrameworkComponent;

import com.bumptech.glide.c_2;
import com.qualeren.sdk.internal.RetryConfig;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.framework.data.StopwordsLoader;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.repository.search.SearchQueryAdapter;
import com.qualeren.sdk.internal.repository.search.SearchTermsAdapter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache of recently seen conversations. Entries older than the maximum age taken from
 * {@link RetryConfig} are evicted.
 */
public final class ConversationCache {
    public final LinkedHashMap<String, Conversation> conversations;
    public final long maxAgeMillis;
    public int maxSize;
    public final RetryConfig sdk;
    public final SearchQueryAdapter searchStore;

    public ConversationCache(RetryConfig sdk) {
        this.sdk = sdk;
        this.conversations = new LinkedHashMap();
        // Converted once here, so a later reassignment of sdk.timeout does not change eviction.
        this.maxAgeMillis = sdk.timeout.toMillis();
        this.maxSize = 25;
        FrameworkComponent componentRegistry = c_2.c;
        if (componentRegistry != null) {
            this.searchStore = new SearchQueryAdapter(new SearchTermsAdapter((StopwordsLoader) componentRegistry.stopwordsProvider.get(), (DatabaseHolder) componentRegistry.databaseProvider));
        } else {
            Intrinsics.throwUninitializedProperty("framework");
            throw null;
        }
    }

    public final void evictExpired() {
        Iterator it = this.conversations.entrySet().iterator();
        while (it.hasNext()) {
            Conversation conversation = (Conversation) ((Map.Entry) it.next()).getValue();
            // Expiry is inclusive: with maxAgeMillis 60000 and lastUpdated 1000, the entry goes
            // once the clock reads 61000 or later. Removal goes through the iterator, so the map
            // can shrink during the walk without a ConcurrentModificationException.
            if (System.currentTimeMillis() >= conversation.lastUpdated + this.maxAgeMillis) {
                it.remove();
            }
        }
    }
}
