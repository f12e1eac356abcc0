/*
 * Checks how SearchWidgetStates.toWidgetState turns SearchRawData into a SearchWidgetState through
 * a SearchStateFactory. Typed text shows suggestion results, empty text shows recent searches, and
 * the private flag hides results even when suggestions exist. The framework component is assigned
 * to c_2.c first because QuickLinksRepository is built with no arguments. The factory is given
 * concrete config, advert, network, consent, upgrade and onboarding objects.
 */
package com.qualeren.sdk.search.internal.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import ads2.AdmobConfig;
import app.analytics2.Analytics;
import app.keyboard2.OnboardingPreferences;
import app.network2.NetworkMonitor;
import app.sheet.UpgradeStateProvider;

import com.bumptech.glide.c_2;
import com.qualeren.sdk.MochaSdkConfig;
import com.qualeren.sdk.Search;
import com.qualeren.sdk.SearchResults;
import com.qualeren.sdk.Suggestion;
import com.qualeren.sdk.adverts.AboveKeyboardAdvert;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.database.DatabaseBuilder;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.sql.SqlDatabaseHelper;
import com.qualeren.sdk.internal.framework.database.sql.SqlStatementProvider;
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.search.internal.SearchRawData;
import com.qualeren.sdk.search.internal.SearchResultItem;
import com.qualeren.sdk.ump.internal.UmpConsentManager;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import config.MochaSdkEnvironment;
import core.CoreComponent;
import framework.FrameworkComponent;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchWidgetStatesTest {

    @Test
    public void typedTextShowsResultsAndEmptyTextShowsRecentSearches() {
        Context context = RuntimeEnvironment.getApplication();
        Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        ClientPreferences preferences = new ClientPreferences(moshi, context.getSharedPreferences("sdk", Context.MODE_PRIVATE));
        DatabaseHolder database = new DatabaseHolder(new DatabaseBuilder(context, preferences, new SqlDatabaseHelper(),
                new SqlStatementProvider(), new Stemmer(context), "mocha.db", null));
        // Only getContext returns a real object; everything else is empty.
        CoreComponent core = new CoreComponent() {
            @Override public Context getContext() { return context; }
            @Override public Provider<?> getAdClickedListenerProvider() { return () -> null; }
            @Override public Analytics tracker() { return null; }
            @Override public Object privacySettings() { return null; }
        };
        // This assignment must precede the factory, whose QuickLinksRepository takes no
        // constructor arguments.
        c_2.c = new FrameworkComponent(new androidx.fragment.app.b1_2(0, 0, 0), core, preferences, moshi,
                "campaign", MochaSdkEnvironment.CONTROL, new BaseUrls(), database, new MutableLiveData<>());
        SearchStateFactory factory = new SearchStateFactory(new QuickLinksRepository(),
                new MochaSdkConfig("campaign", MochaSdkEnvironment.CONTROL, new AdmobConfig(), null),
                new AboveKeyboardAdvert(true, "above", "banner", 30),
                new NetworkMonitor(context, new Handler(Looper.getMainLooper())), new UmpConsentManager(),
                new UpgradeStateProvider() { }, new OnboardingPreferences(context));
        List<String> recents = Collections.singletonList("bags");
        List<Suggestion> suggestions = Arrays.asList(new Suggestion("shoes sale"), new Suggestion("shoes for men"));

        // The typed and private cases differ only in the third boolean of SearchRawData (false
        // here, true below) and in the keyword set; the final true argument is the same in all
        // three calls.
        SearchWidgetState typed = SearchWidgetStates.toWidgetState(factory, new SearchRawData(Collections.emptyList(),
                new SearchResults(new Search("shoes"), suggestions, null, false, false, new HashSet<>(Arrays.asList("shoes"))),
                recents, false, false, false, 0L), true);
        assertTrue(typed.showResults);
        assertFalse(typed.displayRecentSearches);
        // Two items, one for each of the two suggestions.
        assertEquals(2, typed.searchListResults.size());
        SearchResultItem first = (SearchResultItem) typed.searchListResults.get(0);
        assertEquals(new Suggestion("shoes sale"), first.result);
        // Each item also carries the query text it was produced for.
        assertEquals("shoes", first.searchText);
        // No consent to show ads yet, so neither kind is shown.
        assertEquals(new AdsState(false, false), typed.adsState);

        // An empty Search with no suggestions; recents is the same single-entry list throughout.
        SearchWidgetState empty = SearchWidgetStates.toWidgetState(factory, new SearchRawData(Collections.emptyList(),
                new SearchResults(new Search(""), Collections.emptyList(), null, true, false, new HashSet<>()),
                recents, false, false, false, 0L), true);
        assertFalse(empty.showResults);
        assertTrue(empty.displayRecentSearches);
        // The recents list is passed through unchanged.
        assertEquals(recents, empty.recentSearches);

        SearchWidgetState privateSearch = SearchWidgetStates.toWidgetState(factory, new SearchRawData(Collections.emptyList(),
                new SearchResults(new Search("shoes"), suggestions, null, false, false, new HashSet<>()),
                recents, false, false, true, 0L), true);
        // With the private flag set, the same suggestions yield no shown results and an empty
        // list.
        assertFalse(privateSearch.showResults);
        assertTrue(privateSearch.searchListResults.isEmpty());
    }
}
