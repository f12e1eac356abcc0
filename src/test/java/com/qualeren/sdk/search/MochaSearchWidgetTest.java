/*
 * Runs search end to end. It starts the SDK with SdkTestStart and Startup.initApp, stores and
 * reloads a client config whose suggestions URL points at the suggestion server, and shows
 * MochaSearchWidget in a Robolectric activity. It then searches through MochaSdk.Search(), polls
 * the result list until suggestions arrive, and after clear() checks that the recent-searches view
 * is visible.
 */
package com.qualeren.sdk.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.bumptech.glide.c_2;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.Search;
import com.qualeren.sdk.Suggestion;
import com.qualeren.sdk.search.internal.SearchResultItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import startup.Startup;

@RunWith(RobolectricTestRunner.class)
public class MochaSearchWidgetTest {

    @Test
    public void aQueryShowsTheServersSuggestionsAndNoTextShowsTheRecentSearches() throws Exception {
        SdkTestStart.start();
        Startup.initApp(RuntimeEnvironment.getApplication());
        // The client config as a sync brings it: suggestions from the suggestion server's replacement.
        c_2.c.clientPreferences.clientConfig.setValue("{\"enabled\": true, \"search\": {\"suggestions_url\": \""
                + SdkTestStart.servers().url("search/suggest?q=%suggestion%") + "\"}}");
        // The config is refreshed after the new value is stored, so the loader reads the
        // suggestions URL set just above.
        c_2.c.clientConfigLoader().refreshClientConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MochaSearchWidget widget = new MochaSearchWidget(activity);
        // Shown as in a browser, the kind of app the keyboard shows it in.
        widget.setVisibility(View.VISIBLE);
        // A fixed 1080 by 1600 layout gives the RecyclerView room to lay out and bind its items.
        activity.setContentView(widget, new FrameLayout.LayoutParams(1080, 1600));
        // Idling the main looper for a second runs the tasks queued while the widget attached.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        MochaSdk.Search().search(new Search("red sh"));
        RecyclerView results = widget.findViewById(R.id.mocha_recycler_view);
        List<Object> shown = new ArrayList<>();
        // The search runs off the main thread, against the server; its results come back on the main looper.
        for (int i = 0; i < 200 && shown.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Object item : ((ListAdapter<?, ?>) results.getAdapter()).getCurrentList()) {
                // Only SearchResultItem entries are collected; any other kind of item in the list
                // is skipped.
                if (item instanceof SearchResultItem) shown.add(((SearchResultItem) item).result);
            }
        }
        // The collected list is the failure message, so a failure shows what did arrive.
        assertTrue(shown.toString(), shown.contains(new Suggestion("red shoes")));
        assertEquals(View.VISIBLE, results.getVisibility());

        // Clearing the search empties the query, and the idle lets the widget switch to recent
        // searches.
        MochaSdk.Search().clear();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.mocha_recent_searches).getVisibility());
    }
}
