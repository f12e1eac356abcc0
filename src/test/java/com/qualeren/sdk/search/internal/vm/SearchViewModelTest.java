/*
 * Checks what the search view model stores and opens when a user clicks a suggestion or a recent
 * search, using real preferences, config and recent-search repository under Robolectric. setUp
 * builds a fresh view model for each test from a client config whose two search links carry a
 * %suggestion% placeholder. Both the repository and the view model get the Unconfined dispatcher,
 * so coroutines they launch start on the calling thread. The two helpers read the stored recents
 * by blocking on the suspend getter, and take the data URI of the next activity Robolectric
 * recorded as started.
 */
package com.qualeren.sdk.search.internal.vm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.framework.data.LocaleDetector;
import com.qualeren.sdk.internal.framework.route.DeepLinkHandler;
import com.qualeren.sdk.internal.framework.route.DefaultIntentHandler;
import com.qualeren.sdk.internal.framework.route.Navigator;
import com.qualeren.sdk.internal.framework.route.PackageNameHandler;
import com.qualeren.sdk.internal.framework.route.RouteDebouncer;
import com.qualeren.sdk.internal.framework.route.RouteSettings;
import com.qualeren.sdk.internal.framework.route.RouteState;
import com.qualeren.sdk.search.RecentSearchHandler;
import com.qualeren.sdk.search.internal.recents.DefaultRecentSearchRepository;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest {

    private Application context;
    /**
     * Kept as a field so storedRecents reads back, through the same instance, what the view model
     * wrote.
     */
    private DefaultRecentSearchRepository recents;
    private SearchViewModel viewModel;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The Kotlin reflection factory lets Moshi build adapters for Kotlin classes without
        // generated adapters.
        Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        SharedPreferences shared = context.getSharedPreferences("mocha_preferences_unencrypted", 0);
        ClientPreferences preferences = new ClientPreferences(moshi, shared);
        // The client config's search links, with the clicked text in place of %suggestion%.
        preferences.clientConfig.setValue("{\"enabled\": true, \"search\": {"
                + "\"suggestion_url\": \"https://search.example/search?q=%suggestion%\", "
                + "\"recent_search_url\": \"https://search.example/recent?q=%suggestion%\"}}");
        // Built on the same preferences object, so it sees the client config set just above.
        ConfigRepository config = new ConfigRepository(preferences, "campaign-a", new LocaleDetector(context, preferences));
        recents = new DefaultRecentSearchRepository(moshi, preferences, Dispatchers.getUnconfined());

        DefaultIntentHandler intents = new DefaultIntentHandler(context);
        // The deep-link and package-name handlers share one intent handler, so an opened link
        // shows up as an activity started on the Robolectric application, where openedLink finds
        // it.
        Navigator navigator = new Navigator(new DeepLinkHandler(context, intents), new PackageNameHandler(context, intents), intents);
        RouterBundle routers = new RouterBundle();
        routers.setRouteState(new RouteState(config, navigator));
        routers.setRouteSettings(new RouteSettings(config, navigator));
        routers.setAnalyticsRouter(new RouteDebouncer());
        // emptyFlow for the second argument means nothing is emitted from that source during a
        // test; the tests drive clicks directly.
        viewModel = new SearchViewModel(recents, FlowKt.emptyFlow(), Dispatchers.getUnconfined(), preferences, config,
                new SearchDependencies(new RepositoryBundle(), routers));
    }

    private List<String> storedRecents() throws InterruptedException {
        // runBlocking lets Java call the suspend getRecents: the lambda is the suspend block, and
        // its continuation is passed straight on as the getter's last parameter.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> recents.getRecents((Continuation<List<String>>) continuation));
    }

    private String openedLink() {
        // Each call removes one recorded start from Robolectric's queue, so a test must discard
        // earlier starts it does not check; with no start left this returns null and getDataString
        // throws.
        Intent intent = shadowOf(context).getNextStartedActivity();
        return intent.getDataString();
    }

    @Test
    public void clickingASuggestionRecordsItAndOpensItsResultsLink() throws Exception {
        // Blocks until the suspend click handler returns, so the recents write and the activity
        // start have both happened before the assertions run.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> SuggestionClickJobKt.onSuggestionClick(viewModel, "Red Shoes", 1, (Continuation) continuation));

        // Worked case: the clicked text "Red Shoes" is stored lowercased as "red shoes", while the
        // opened link keeps its case and form-encodes the space as a plus.
        assertEquals(Arrays.asList("red shoes"), storedRecents());
        assertEquals("https://search.example/search?q=Red+Shoes", openedLink());
    }

    @Test
    public void clickingARecentSearchMovesItUpAndOpensItAndDeletingRemovesIt() throws Exception {
        new RecentSearchHandler(viewModel, RecentSearchHandler.SEARCH_CLICK).invoke("bags");
        // Discards the start caused by the first "bags" click, so the next openedLink sees the one
        // from "shoes".
        shadowOf(context).getNextStartedActivity();
        new RecentSearchHandler(viewModel, RecentSearchHandler.SEARCH_CLICK).invoke("shoes");
        // A recent-search click fills the recent_search_url template, not suggestion_url.
        assertEquals("https://search.example/recent?q=shoes", openedLink());
        new RecentSearchHandler(viewModel, RecentSearchHandler.SEARCH_CLICK).invoke("bags");
        // Clicking "bags" again moves it to the front instead of adding a duplicate, most recent
        // first: [bags, shoes].
        assertEquals(Arrays.asList("bags", "shoes"), storedRecents());

        // SEARCH_DELETE removes only the named entry; "shoes" stays.
        new RecentSearchHandler(viewModel, RecentSearchHandler.SEARCH_DELETE).invoke("bags");

        assertEquals(Arrays.asList("shoes"), storedRecents());
    }
}
