package com.qualeren.keyboard.miviLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.ImeTestStart;
import com.calsara.keyboard.KeyboardOnScreen;
import com.jalbedor.browser.presentation.screen.BrowserWebView;
import com.qualeren.sdk.SdkTestStart;

import fj.ItemType;

import java.util.ArrayList;
import java.util.List;

import mivilor.MiviLorItem;
import mivilor.MiviLorPresenter;
import mivilor.MiviLorScreen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import start.AndroidHost;

/** The social hub button of the keyboard's toolbar: its feed, its source filters and a row's link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CalsaraApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class MiviLorButtonAdapterTest {

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    @Test
    public void socialHubShowsTheFeedFiltersBySourceAndOpensARow() throws Exception {
        AndroidHost.networkUp(RuntimeEnvironment.getApplication());
        // The app's work syncs the client config (its link base) from the sync replacement.
        AndroidHost.runWork(RuntimeEnvironment.getApplication());
        AndroidHost.settle(RuntimeEnvironment.getApplication(), java.time.Duration.ofSeconds(20));
        KeyboardOnScreen keyboard = new KeyboardOnScreen(InputType.TYPE_CLASS_TEXT);

        // The toolbar's button opens the hub in the keys' place; the feed's rows show
        MiviLorScreen button = keyboard.tapToolbarButton(MiviLorScreen.class);
        MiviLorPresenter presenter = (MiviLorPresenter) button.presenterProvider.get();
        for (int i = 0; i < 40 && presenter.items == null; i++) ImeTestStart.idle();
        RecyclerView list = presenter.view.binding.list;
        keyboard.screenshot("MiviLorButtonAdapterTest-socialHub");
        List<View> rows = shownRows(list);
        assertTrue(rows.size() + " rows shown of " + list.getAdapter().getItemCount(), rows.size() >= 2);

        // The RSS chip of the filter row leaves the RSS items only
        View rss = KeyboardOnScreen.labelled(keyboard.input, "RSS");
        assertNotNull(rss);
        keyboard.touch(rss);
        for (MiviLorItem item : presenter.view.listener.items) {
            assertTrue(item.type == ItemType.RSS || item.type == ItemType.ADVERT);
        }
        keyboard.screenshot("MiviLorButtonAdapterTest-rss");
        rows = shownRows(list);
        assertTrue(!rows.isEmpty());

        // A row's More opens its link, monetised, in the keyboard's browser
        MiviLorItem first = null;
        for (MiviLorItem item : presenter.view.listener.items) {
            if (first == null && item.type == ItemType.RSS) first = item;
        }
        View row = list.findViewHolderForAdapterPosition(presenter.view.listener.items.indexOf(first)
                + (presenter.view.listener.hasHeader ? 1 : 0)).itemView;
        keyboard.touch(row.findViewById(R.id.more));
        BrowserWebView webView = ImeTestStart.find(keyboard.input.getRootView(), BrowserWebView.class);
        assertNotNull(webView);
        // signed over the row's own link, on the config's link base
        android.net.Uri loaded = android.net.Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals(first.link, loaded.getQueryParameter("u"));
        assertTrue(loaded.toString(), loaded.toString().startsWith(SdkTestStart.servers().url("files/links")));
        assertNotNull(loaded.getQueryParameter("signature"));
    }

    /** The list's rows that show some part of themselves on the screen. */
    private static List<View> shownRows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (KeyboardOnScreen.onScreen(list.getChildAt(i)).width() > 0) rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
