/*
 * Record of one conversation: an id fixed at construction, plus a mutable timestamp and word list.
 * Identity and hashing depend on the id alone.
 */
package com.qualeren.sdk.internal.repository.conversations;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;


public final class Conversation {
    public final String id;
    /**
     * Set to the wall-clock time at construction. ConversationCache.evictExpired measures age from
     * this value, so an entry whose timestamp is never refreshed expires that long after it was
     * created.
     */
    public long lastUpdated;
    public final ArrayList<String> words;

    public Conversation(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.lastUpdated = System.currentTimeMillis();
        this.words = new ArrayList();
    }

    public final String toString() {
        long lastUpdated = this.lastUpdated;
        // A limit of -1 disables truncation, so every word is joined and the "..." marker never
        // appears. For id "a" and words [x, y] the result reads Conversation(id='a',
        // lastUpdated=<millis>, _words=x, y).
        String joinedWords = CollectionsKt.joinToString(this.words, ", ", "", "", -1, "...", null);
        StringBuilder sb = new StringBuilder("Conversation(id='");
        sb.append(this.id);
        sb.append("', lastUpdated=");
        sb.append(lastUpdated);
        return sb.append(", _words=").append(joinedWords).append(")").toString();
    }

    /**
     * Only the id is compared, which keeps equals consistent with hashCode. Changing lastUpdated
     * or words does not change an instance's hash while it sits in a map or set.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Conversation)) {
            return false;
        }
        Conversation conversation = (Conversation) obj;
        return Intrinsics.areEqual(this.id, conversation.id);
    }

    public final int hashCode() {
        return this.id.hashCode();
    }
}
