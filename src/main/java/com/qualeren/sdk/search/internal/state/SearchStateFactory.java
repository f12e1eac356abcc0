package com.qualeren.sdk.search.internal.state;

import app.keyboard2.OnboardingPreferences;
import app.network2.ConfigRepository;
import app.sheet.UpgradeStateProvider;

import cm.q_2;

import com.qualeren.sdk.MochaSdkConfig;
import com.qualeren.sdk.SearchResult;
import com.qualeren.sdk.SearchResults;
import com.qualeren.sdk.adverts.AboveKeyboardAdvert;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.search.internal.SearchResultItem;
import com.qualeren.sdk.ump.ConsentStatusProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the collaborators that search state is built from. Of the quick-links repository, only its
 * two flags are kept.
 */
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
        bh.e_2.t(quickLinksRepository, "quickLinksRepository");
        bh.e_2.t(monetizationConfig, "monetizationConfig");
        bh.e_2.t(aboveKeyboardAdvert, "aboveKeyboardAdvert");
        bh.e_2.t(networkObserver, "networkObserver");
        bh.e_2.t(umpConfiguration, "umpConfiguration");
        bh.e_2.t(upgradeStateProvider, "upgradeStateProvider");
        bh.e_2.t(activationHistory, "activationHistory");
        this.monetizationConfig = monetizationConfig;
        this.aboveKeyboardAdvert = aboveKeyboardAdvert;
        this.networkObserver = networkObserver;
        this.umpConfiguration = umpConfiguration;
        this.upgradeStateProvider = upgradeStateProvider;
        this.activationHistory = activationHistory;
        // Both flags are read once here into primitive fields, so later changes to the
        // repository's fields never reach this factory.
        quickLinksEnabled = quickLinksRepository.isEnabled;
        quickLinksVisible = quickLinksRepository.isVisible;
    }

    /**
     * Builds one SearchResultItem per result, in input order, each carrying the same search text
     * and searchTerms from searchResults. Empty input gives an empty list. An element that is not
     * a SearchResult throws ClassCastException.
     */
    public static ArrayList wrapResults(List results, SearchResults searchResults) {
        ArrayList items = new ArrayList<>(q_2.V0(results, 10));
        for (Object result : results) {
            items.add(new SearchResultItem((SearchResult) result, searchResults.getSearch().getText(),
                    searchResults.searchTerms));
        }
        return items;
    }
}
