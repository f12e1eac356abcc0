package com.qualeren.keyboard.miviLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;

import com.jalbedor.browser.presentation.screen.BrowserWebView;
import com.qualeren.sdk.MochaSdk;
import fj.ItemType;

import java.util.ArrayList;
import java.util.List;

import mivilor.FilterAdapter;
import mivilor.FilterViewItem;
import mivilor.MiviLorItem;
import mivilor.MiviLorPresenter;
import mivilor.MiviLorScreen;
import mivilor.MiviLorView;
import mivilor.SocialSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The social hub button of the keyboard's toolbar: its feed and its source filters. */
@RunWith(RobolectricTestRunner.class)
public class MiviLorButtonAdapterTest {

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void socialHubShowsTheFeedAndFiltersBySource() throws Exception {
        CalsaraIME ime = ImeTestStart.create();
        EditText field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        ImeTestStart.show(input);
        MiviLorScreen button = null;
        for (int i = 0; i < 100 && button == null; i++) {
            idle(1);
            for (Object item : ime.getToolbarButtons()) {
                if (item instanceof MiviLorScreen) button = (MiviLorScreen) item;
            }
        }
        assertNotNull(button);
        ImeTestStart.idle();

        // The device is online.
        android.net.ConnectivityManager connectivity = ime.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        // The button opens the hub, which loads the feed from the social server.
        button.performAction();
        MiviLorPresenter presenter = (MiviLorPresenter) button.presenterProvider.get();
        for (int i = 0; i < 100 && (presenter.items == null || presenter.view == null); i++) idle(1);
        assertNotNull(presenter.items);
        MiviLorView view = presenter.view;
        assertTrue(presenter.hasFilters);
        assertTrue(rows(view).size() >= 5);

        // The RSS filter of the filter row leaves the RSS items only.
        FilterAdapter filters = (FilterAdapter) ((RecyclerView) view.recyclerLazy.getValue()).getAdapter();
        FilterViewItem rss = null;
        for (Object filter : filters.filters) {
            if (((FilterViewItem) filter).filter == SocialSource.RSS) rss = (FilterViewItem) filter;
        }
        filters.onItemClick.invoke(rss);
        List<MiviLorItem> shown = rows(view);
        assertEquals(3, shown.size());
        for (MiviLorItem item : shown) assertEquals(ItemType.RSS, item.type);

        // A row's tap opens its link, monetised, in the keyboard's browser.
        view.listener.onItemClick.invoke(shown.get(0), 0);
        ImeTestStart.idle();
        BrowserWebView webView = ImeTestStart.find(input.getRootView(), BrowserWebView.class);
        // (the link's RSA signature differs each time the link is made)
        String signed = MochaSdk.getMonetisedLinkForDomain(shown.get(0).link);
        assertEquals(signed.substring(0, signed.indexOf("signature=")),
                shadowOf(webView).getLastLoadedUrl().substring(0, signed.indexOf("signature=")));
    }

    /** The feed rows the list shows, adverts left out. */
    private static List<MiviLorItem> rows(MiviLorView view) {
        List<MiviLorItem> rows = new ArrayList<>();
        for (MiviLorItem item : view.listener.items) {
            if (item.type != ItemType.ADVERT) rows.add(item);
        }
        return rows;
    }
}
