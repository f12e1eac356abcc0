/*
 * Immutable snapshot of everything the search widget's content is built from: quick links, search
 * results, recent searches, two ad-failure flags, the private-search flag and an online trigger.
 * Equality covers all seven fields. A change in any one of them, even the trigger alone, gives a
 * snapshot that no longer equals the previous one. toString lists every field under the name
 * RawData.
 */
package com.qualeren.sdk.search.internal;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.SearchResults;

import java.util.List;

public final class SearchRawData {
    public final List quickLinks;
    public final SearchResults searchResults;
    public final List recentSearches;
    public final boolean admobFailed;
    public final boolean nimbusFailed;
    public final boolean privateSearchOn;
    public final long onlineTrigger;

    public SearchRawData(List quickLinks, SearchResults searchResults, List recentSearches, boolean admobFailed, boolean nimbusFailed, boolean privateSearchOn, long onlineTrigger) {
        // The three references are checked here; the four primitives cannot be null.
        Intrinsics.checkNotNullParameter(quickLinks, "quickLinks");
        Intrinsics.checkNotNullParameter(searchResults, "searchResults");
        Intrinsics.checkNotNullParameter(recentSearches, "recentSearches");
        this.quickLinks = quickLinks;
        this.searchResults = searchResults;
        this.recentSearches = recentSearches;
        this.admobFailed = admobFailed;
        this.nimbusFailed = nimbusFailed;
        this.privateSearchOn = privateSearchOn;
        this.onlineTrigger = onlineTrigger;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.quickLinks.hashCode();
        // Booleans hash to 1231 or 1237, as Boolean.hashCode does, and each earlier term is
        // multiplied by 31. The trigger's Long.hashCode is added last, without a multiplier.
        return Long.hashCode(this.onlineTrigger) + ((((((com.google.android.gms.internal.pal.a_2.r(this.recentSearches, (this.searchResults.hashCode() + (iHashCode * 31)) * 31, 31) + (this.admobFailed ? 1231 : 1237)) * 31) + (this.nimbusFailed ? 1231 : 1237)) * 31) + (this.privateSearchOn ? 1231 : 1237)) * 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchRawData)) {
            return false;
        }
        SearchRawData that = (SearchRawData) other;
        // Intrinsics.areEqual delegates to equals, so two distinct lists with the same elements in
        // the same order still match.
        return Intrinsics.areEqual(this.quickLinks, that.quickLinks) && Intrinsics.areEqual(this.searchResults, that.searchResults) && Intrinsics.areEqual(this.recentSearches, that.recentSearches) && this.admobFailed == that.admobFailed && this.nimbusFailed == that.nimbusFailed && this.privateSearchOn == that.privateSearchOn && this.onlineTrigger == that.onlineTrigger;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("RawData(quickLinks=");
        sb2.append(this.quickLinks);
        sb2.append(", searchResults=");
        sb2.append(this.searchResults);
        sb2.append(", recentSearches=");
        sb2.append(this.recentSearches);
        sb2.append(", admobFailed=");
        sb2.append(this.admobFailed);
        sb2.append(", nimbusFailed=");
        sb2.append(this.nimbusFailed);
        sb2.append(", privateSearchOn=");
        sb2.append(this.privateSearchOn);
        sb2.append(", onlineTrigger=");
        String strB = Long.toString(this.onlineTrigger);
        sb2.append(strB);
        sb2.append(')');
        return sb2.toString();
    }
}
