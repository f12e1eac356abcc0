/*
 * Creates the IME and binds it to an EditText's input connection. It shows the keyboard's window
 * inside an activity, then finds the remove-ads item among the toolbar's shown and hidden buttons
 * and clicks it. The test expects a Compose host as the full-screen view, attached and composed,
 * while the SDK's upgrade state stays free.
 */
package com.qualeren.keyboard.removeAdsButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.sdk.MochaSdk;

import app.ime.bridge.ToolbarItem;
import app.sheet.FreeState;
import composeui.ComposeHostView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The toolbar's remove-ads button, tapped in the keyboard: it shows the upgrade sheet; the app stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsButtonAdapterTest {
    @Test
    public void tapShowsTheUpgradeSheetAndTheAppStaysUnpaid() throws Exception {
        CalsaraIME ime = ImeTestStart.create();
        EditText field = new EditText(ime);
        EditorInfo info = new EditorInfo();
        // bind returns the keyboard's input view, and its root is the whole window.
        View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        // The keyboard's window, shown on screen
        View root = input.getRootView();
        // Setting the root as an activity's content attaches it to a window, so layout runs and
        // isAttachedToWindow can become true.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
        ImeTestStart.idle();

        ToolbarView toolbar = input.findViewById(R.id.toolbar);
        List<ToolbarItem> items = new ArrayList<>(toolbar.getButtons());
        // Hidden buttons are searched too, because the item may sit outside the toolbar's visible
        // row.
        items.addAll(toolbar.getHiddenButtons());
        ToolbarItem removeAds = null;
        for (ToolbarItem item : items) {
            if ("remove_ads".equals(item.id)) {
                removeAds = item;
            }
        }
        assertNotNull(removeAds);
        // The label is checked by resource entry name, so the check does not depend on translated
        // text.
        assertEquals("button_remove_ads_title", ime.getResources().getResourceEntryName(removeAds.labelRes));

        // The click goes through the toolbar's static handler, the same path a touch takes, and
        // idle() then lets the posted work run.
        ToolbarView.onButtonClicked(removeAds);
        ImeTestStart.idle();

        assertTrue(ime.fullScreenView instanceof ComposeHostView);
        ComposeHostView sheet = (ComposeHostView) ime.fullScreenView;
        // The sheet is over the keyboard and has composed its content
        assertTrue(sheet.isAttachedToWindow());
        // A child count above zero shows that the sheet has composed its content.
        assertTrue(sheet.getChildCount() > 0);
        // The billing stand-in answers unpaid, so the keyboard keeps its ads.
        assertEquals(FreeState.INSTANCE, MochaSdk.UpgradeSdk().getUpgradeState());
    }
}
