package com.qualeren.sdk.search.internal;

import com.qualeren.sdk.SearchResult;

import java.util.Set;

/**
 * Holds one search hit together with the text and keywords that produced it. Equality covers all
 * three fields, so the same result reached from different query text counts as a different item.
 */
public final class SearchResultItem implements SearchListEntry {
    public final SearchResult result;
    public final String searchText;
    public final Set searchKeywords;

    public SearchResultItem(SearchResult result, String searchText, Set searchKeywords) {
        bh.e_2.t(result, "result");
        bh.e_2.t(searchText, "searchText");
        bh.e_2.t(searchKeywords, "searchKeywords");
        this.result = result;
        this.searchText = searchText;
        this.searchKeywords = searchKeywords;
    }

    @Override
    public final int hashCode() {
        // The hash uses result, searchText and searchKeywords, the same fields equals compares.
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
        return bh.e_2.j(this.result, that.result) && bh.e_2.j(this.searchText, that.searchText) && bh.e_2.j(this.searchKeywords, that.searchKeywords);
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
