/*
 * Immutable snapshot of everything the search widget shows: the typed text and keywords, the
 * result list, quick links, recent searches, the ads state and the flags that switch each part on.
 * Object fields are null-checked in the constructor. The no-argument constructor sets every
 * boolean to false and every collection to empty. equals, hashCode and toString each cover all ten
 * fields, so adding or removing a field means changing all three.
 */
package com.qualeren.sdk.search.internal.state;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import java.util.Set;

import java.util.List;

public final class SearchWidgetState {
    public final String searchText;
    public final boolean showTitle;
    public final Set searchKeywords;
    public final boolean showResults;
    public final List searchListResults;
    public final boolean capListToVisibleArea;
    public final QuickLinksState searchListQuickLinks;
    public final boolean displayRecentSearches;
    public final List recentSearches;
    public final AdsState adsState;

    /**
     * Takes the fields in declaration order, and the six object arguments must be non-null.
     * Collections are stored by reference rather than copied, so a caller that later changes them
     * also changes this state.
     */
    public SearchWidgetState(String searchText, boolean showTitle, Set searchKeywords, boolean showResults,
            List searchListResults, boolean capListToVisibleArea, QuickLinksState searchListQuickLinks,
            boolean displayRecentSearches, List recentSearches, AdsState adsState) {
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        Intrinsics.checkNotNullParameter(searchKeywords, "searchKeywords");
        Intrinsics.checkNotNullParameter(searchListResults, "searchListResults");
        Intrinsics.checkNotNullParameter(searchListQuickLinks, "searchListQuickLinks");
        Intrinsics.checkNotNullParameter(recentSearches, "recentSearches");
        Intrinsics.checkNotNullParameter(adsState, "adsState");
        this.searchText = searchText;
        this.showTitle = showTitle;
        this.searchKeywords = searchKeywords;
        this.showResults = showResults;
        this.searchListResults = searchListResults;
        this.capListToVisibleArea = capListToVisibleArea;
        this.searchListQuickLinks = searchListQuickLinks;
        this.displayRecentSearches = displayRecentSearches;
        this.recentSearches = recentSearches;
        this.adsState = adsState;
    }

    /** The names the widget reads the state by. */
    public final QuickLinksState getQuickLinksState() {
        return searchListQuickLinks;
    }

    public final boolean getShowSearchLabel() {
        // Exposed under a different name: getShowSearchLabel returns the showTitle field.
        return showTitle;
    }

    @SuppressWarnings("unchecked")
    public final List<com.qualeren.sdk.search.internal.SearchListEntry> getResults() {
        // Unchecked cast of the stored list: elements are not checked, so a wrong type shows up
        // only when an element is read as SearchListEntry.
        return (List<com.qualeren.sdk.search.internal.SearchListEntry>) searchListResults;
    }

    public final boolean getShowRecents() {
        // Returns displayRecentSearches; the recentSearches list itself is reachable only through
        // the public field.
        return displayRecentSearches;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hash codes of Boolean.TRUE and Boolean.FALSE
        int i = (searchText.hashCode() * 31 + (showTitle ? 1231 : 1237)) * 31;
        // Each step multiplies the running value by 31 before adding the next field, so field
        // order matters and swapping two fields changes the hash. Example: a searchText hash of 0
        // with showTitle true gives (0*31+1231)*31 = 38161 for i.
        int i1 = ((searchKeywords.hashCode() + i) * 31 + (showResults ? 1231 : 1237)) * 31;
        int i2 = (com.google.android.gms.internal.pal.a_2.r(searchListResults, i1, 31)
                + (capListToVisibleArea ? 1231 : 1237)) * 31;
        int i3 = ((searchListQuickLinks.hashCode() + i2) * 31 + (displayRecentSearches ? 1231 : 1237)) * 31;
        int r = com.google.android.gms.internal.pal.a_2.r(this.recentSearches, i3, 31);
        // adsState is added last with no further multiply, ending the chain the same way
        // QuickLinksState.hashCode does.
        return adsState.hashCode() + r;
    }

    public SearchWidgetState() {
        // Default state: empty text, keywords and lists, a fresh empty QuickLinksState,
        // AdsState(false, false) and every flag false.
        this("", false, kotlin.collections.SetsKt.emptySet(), false, CollectionsKt.emptyList(), false, new QuickLinksState(), false, CollectionsKt.emptyList(), new AdsState(false, false));
    }

    @Override
    public final boolean equals(Object o) {
        // Fields are compared in declaration order and the first mismatch returns false. Booleans
        // are compared directly and object fields through e_2.areEqual.
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchWidgetState)) {
            return false;
        }
        SearchWidgetState other = (SearchWidgetState) o;
        String otherSearchText = other.searchText;
        if (!Intrinsics.areEqual(searchText, otherSearchText)) {
            return false;
        }
        if (showTitle != other.showTitle) {
            return false;
        }
        if (!Intrinsics.areEqual(searchKeywords, other.searchKeywords)) {
            return false;
        }
        if (showResults != other.showResults) {
            return false;
        }
        if (!Intrinsics.areEqual(searchListResults, other.searchListResults)) {
            return false;
        }
        if (capListToVisibleArea != other.capListToVisibleArea) {
            return false;
        }
        if (!Intrinsics.areEqual(searchListQuickLinks, other.searchListQuickLinks)) {
            return false;
        }
        if (displayRecentSearches != other.displayRecentSearches) {
            return false;
        }
        if (!Intrinsics.areEqual(recentSearches, other.recentSearches)) {
            return false;
        }
        if (!Intrinsics.areEqual(adsState, other.adsState)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, using each value's own toString.
        return "SearchWidgetState(searchText=" + searchText + ", showTitle=" + showTitle + ", searchKeywords="
                + searchKeywords + ", showResults=" + showResults + ", searchListResults=" + searchListResults
                + ", capListToVisibleArea=" + capListToVisibleArea + ", searchListQuickLinks=" + searchListQuickLinks
                + ", displayRecentSearches=" + displayRecentSearches + ", recentSearches=" + recentSearches
                + ", adsState=" + adsState + ")";
    }
}
