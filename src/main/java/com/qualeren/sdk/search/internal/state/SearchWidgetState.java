package com.qualeren.sdk.search.internal.state;

import cm.v_2;
import cm.x_2;

import java.util.List;
import java.util.Set;

/**
 * Immutable snapshot of the search widget. equals, hashCode and toString all walk the ten fields
 * in declaration order, so a new field must be added to all three.
 */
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

    public SearchWidgetState(String searchText, boolean showTitle, Set searchKeywords, boolean showResults,
            List searchListResults, boolean capListToVisibleArea, QuickLinksState searchListQuickLinks,
            boolean displayRecentSearches, List recentSearches, AdsState adsState) {
        bh.e_2.t(searchText, "searchText");
        bh.e_2.t(searchKeywords, "searchKeywords");
        bh.e_2.t(searchListResults, "searchListResults");
        bh.e_2.t(searchListQuickLinks, "searchListQuickLinks");
        bh.e_2.t(recentSearches, "recentSearches");
        bh.e_2.t(adsState, "adsState");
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

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hash codes of Boolean.TRUE and Boolean.FALSE
        int i = (searchText.hashCode() * 31 + (showTitle ? 1231 : 1237)) * 31;
        int i1 = ((searchKeywords.hashCode() + i) * 31 + (showResults ? 1231 : 1237)) * 31;
        int i2 = (com.google.android.gms.internal.pal.a_2.r(searchListResults, i1, 31)
                + (capListToVisibleArea ? 1231 : 1237)) * 31;
        int i3 = ((searchListQuickLinks.hashCode() + i2) * 31 + (displayRecentSearches ? 1231 : 1237)) * 31;
        int r = com.google.android.gms.internal.pal.a_2.r(this.recentSearches, i3, 31);
        return adsState.hashCode() + r;
    }

    /**
     * Default state: empty search text, every flag false, a default QuickLinksState and an
     * AdsState with both flags false.
     */
    public SearchWidgetState() {
        this("", false, x_2.a, false, v_2.a, false, new QuickLinksState(), false, v_2.a, new AdsState(false, false));
    }

    @Override
    public final boolean equals(Object o) {
        // Fields are compared in declaration order and the first mismatch returns false. Booleans
        // are compared directly and object fields through bh.e_2.j.
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchWidgetState)) {
            return false;
        }
        SearchWidgetState other = (SearchWidgetState) o;
        String otherSearchText = other.searchText;
        if (!bh.e_2.j(searchText, otherSearchText)) {
            return false;
        }
        if (showTitle != other.showTitle) {
            return false;
        }
        if (!bh.e_2.j(searchKeywords, other.searchKeywords)) {
            return false;
        }
        if (showResults != other.showResults) {
            return false;
        }
        if (!bh.e_2.j(searchListResults, other.searchListResults)) {
            return false;
        }
        if (capListToVisibleArea != other.capListToVisibleArea) {
            return false;
        }
        if (!bh.e_2.j(searchListQuickLinks, other.searchListQuickLinks)) {
            return false;
        }
        if (displayRecentSearches != other.displayRecentSearches) {
            return false;
        }
        if (!bh.e_2.j(recentSearches, other.recentSearches)) {
            return false;
        }
        if (!bh.e_2.j(adsState, other.adsState)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, so the output lines up with the constructor
        // arguments.
        return "SearchWidgetState(searchText=" + searchText + ", showTitle=" + showTitle + ", searchKeywords="
                + searchKeywords + ", showResults=" + showResults + ", searchListResults=" + searchListResults
                + ", capListToVisibleArea=" + capListToVisibleArea + ", searchListQuickLinks=" + searchListQuickLinks
                + ", displayRecentSearches=" + displayRecentSearches + ", recentSearches=" + recentSearches
                + ", adsState=" + adsState + ")";
    }
}
