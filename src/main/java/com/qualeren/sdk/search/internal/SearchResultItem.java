/*
 * One search result for the search list, kept together with the search text and a set of search
 * keywords. Equality and hashing cover all three fields. The same result paired with different
 * text therefore counts as a different entry.
 */
package com.qualeren.sdk.search.internal;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.SearchResult;

import java.util.Set;

public final class SearchResultItem implements SearchListEntry {
    public final SearchResult result;
    public final String searchText;
    public final Set searchKeywords;

    public SearchResultItem(SearchResult result, String searchText, Set searchKeywords) {
        // All three arguments are checked for null, so a null throws at construction rather than
        // later in hashCode or equals.
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        Intrinsics.checkNotNullParameter(searchKeywords, "searchKeywords");
        this.result = result;
        this.searchText = searchText;
        this.searchKeywords = searchKeywords;
    }

    @Override
    public final int hashCode() {
        return this.searchKeywords.hashCode() + com.google.android.gms.internal.pal.a_2.q(this.searchText, this.result.hashCode() * 31, 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchResultItem)) {
            return false;
        }
        SearchResultItem that = (SearchResultItem) other;
        // The keyword sets compare by Set equality, so insertion order does not matter; the text
        // compares character by character.
        return Intrinsics.areEqual(this.result, that.result) && Intrinsics.areEqual(this.searchText, that.searchText) && Intrinsics.areEqual(this.searchKeywords, that.searchKeywords);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Result(result=");
        sb2.append(this.result);
        sb2.append(", searchText=");
        sb2.append(this.searchText);
        sb2.append(", searchKeywords=");
        sb2.append(this.searchKeywords);
        sb2.append(")");
        return sb2.toString();
    }
}
