/*
 * Checks that SuggestionRepository.search fetches suggestions for the typed text from the URL
 * template in the stored client config. The API comes from GifsServiceProvider, with base URLs
 * pointed at ReplacementServers through a system property. The config is stored as JSON in
 * ClientPreferences and read back through ConfigRepository. The suspend search is driven by
 * runBlocking, and tearDown clears the property and closes the server after every test.
 */
package com.qualeren.sdk.internal.repository.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.b1_2;

import com.qualeren.sdk.Search;
import com.qualeren.sdk.SearchResults;
import com.qualeren.sdk.Suggestion;
import com.qualeren.sdk.gifs.di.GifsServiceProvider;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.framework.data.LocaleDetector;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.util.Arrays;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ReplacementServers;

@RunWith(RobolectricTestRunner.class)
public class SuggestionRepositoryTest {

    /**
     * Held in a field so tearDown can close it even when the test fails partway.
     */
    private ReplacementServers servers;

    @After
    public void tearDown() {
        System.clearProperty(BaseUrls.SETTING);
        // It stays null if the test failed before the server started.
        if (servers != null) {
            servers.close();
        }
    }

    @Test
    public void suggestionsComeFromTheServerBehindTheTypedText() throws Exception {
        servers = ReplacementServers.start(0);
        // The property is set before GifsServiceProvider builds the API.
        System.setProperty(BaseUrls.SETTING, servers.baseUrl());
        Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        // get() returns an untyped instance, cast here to SuggestionApi.
        SuggestionApi api = (SuggestionApi) new GifsServiceProvider(new b1_2(0, 0, 0), () -> moshi, () -> "test-agent", 1).get();

        // A stored client config whose search config names the suggestions URL template.
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences shared = context.getSharedPreferences("mocha_preferences_unencrypted", 0);
        ClientPreferences preferences = new ClientPreferences(moshi, shared);
        // The template carries the %suggestion% placeholder that the typed text fills in.
        preferences.clientConfig.setValue("{\"enabled\": true, \"search\": {\"suggestions_url\": \""
                + servers.url("search/suggest?q=%suggestion%") + "\"}}");
        ConfigRepository config = new ConfigRepository(preferences, "campaign-a", new LocaleDetector(context, preferences));
        SuggestionRepository repository = new SuggestionRepository(config, api, new SuggestionsParser());

        SearchResults results = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.search(new Search("red sh"), (Continuation<SearchResults>) continuation));

        // Order matters: the typed text itself comes first, followed by the server's two
        // completions.
        assertEquals(Arrays.asList(new Suggestion("red sh"), new Suggestion("red shoes"), new Suggestion("red shoes for women")),
                results.getResults());
        // getSearchIgnored is false, meaning this non-empty query was actually searched.
        assertFalse(results.getSearchIgnored());
    }
}
