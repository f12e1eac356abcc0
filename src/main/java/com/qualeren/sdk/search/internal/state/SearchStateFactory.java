/*
 * Holds the collaborators used to build search state and turns raw search results into list items.
 * The constructor null-checks all seven arguments and keeps six of them. It reads two flags from
 * the quick-links repository without keeping the repository itself. wrapResults is static and uses
 * no instance state.
 */
package com.qualeren.sdk.search.internal.state;

import kotlin.jvm.internal.Intrinsics;
import app.keyboard2.OnboardingPreferences;
import app.network2.ConfigRepository;
import app.sheet.UpgradeStateProvider;

import kotlin.collections.CollectionsKt;

import com.qualeren.sdk.MochaSdkConfig;
import com.qualeren.sdk.SearchResult;
import com.qualeren.sdk.SearchResults;
import com.qualeren.sdk.adverts.AboveKeyboardAdvert;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.search.internal.SearchResultItem;
import com.qualeren.sdk.ump.ConsentStatusProvider;

import java.util.ArrayList;
import java.util.List;

public final class SearchStateFactory {
    public final MochaSdkConfig monetizationConfig;
    public final AboveKeyboardAdvert aboveKeyboardAdvert;
    public final ConfigRepository networkObserver;
    public final ConsentStatusProvider umpConfiguration;
    public final UpgradeStateProvider upgradeStateProvider;
    public final OnboardingPreferences activationHistory;
    public final boolean quickLinksEnabled;
    public final boolean quickLinksVisible;

    public SearchStateFactory(QuickLinksRepository quickLinksRepository, MochaSdkConfig monetizationConfig,
            AboveKeyboardAdvert aboveKeyboardAdvert, ConfigRepository networkObserver,
            ConsentStatusProvider umpConfiguration, UpgradeStateProvider upgradeStateProvider,
            OnboardingPreferences activationHistory) {
        Intrinsics.checkNotNullParameter(quickLinksRepository, "quickLinksRepository");
        Intrinsics.checkNotNullParameter(monetizationConfig, "monetizationConfig");
        Intrinsics.checkNotNullParameter(aboveKeyboardAdvert, "aboveKeyboardAdvert");
        Intrinsics.checkNotNullParameter(networkObserver, "networkObserver");
        Intrinsics.checkNotNullParameter(umpConfiguration, "umpConfiguration");
        Intrinsics.checkNotNullParameter(upgradeStateProvider, "upgradeStateProvider");
        Intrinsics.checkNotNullParameter(activationHistory, "activationHistory");
        this.monetizationConfig = monetizationConfig;
        this.aboveKeyboardAdvert = aboveKeyboardAdvert;
        this.networkObserver = networkObserver;
        this.umpConfiguration = umpConfiguration;
        this.upgradeStateProvider = upgradeStateProvider;
        this.activationHistory = activationHistory;
        // Both flags are copied once here, so later changes to the repository's loadOnStart and
        // observing are not seen by this factory.
        quickLinksEnabled = quickLinksRepository.loadOnStart;
        quickLinksVisible = quickLinksRepository.observing;
    }

    /**
     * Wraps each result, in order, in a SearchResultItem that carries the search text and search
     * terms of searchResults, so every item shares those two values. An empty list returns an
     * empty ArrayList without touching searchResults.
     */
    public static ArrayList wrapResults(List results, SearchResults searchResults) {
        // For a List, collectionSizeOrDefault returns its size, so the capacity matches the result
        // count; the 10 is used only for an Iterable that is not a collection.
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
        for (Object result : results) {
            // Any element that is not a SearchResult throws ClassCastException, and getSearch() is
            // called again for every element.
            items.add(new SearchResultItem((SearchResult) result, searchResults.getSearch().getText(),
                    searchResults.searchTerms));
        }
        return items;
    }
}
