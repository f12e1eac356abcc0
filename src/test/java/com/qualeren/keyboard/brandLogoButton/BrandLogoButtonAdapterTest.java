/*
 * Builds the keyboard service and binds an input field so that its view is created, then finds the
 * toolbar item whose id is "logo". It clicks that item through ToolbarView's static handler and
 * checks that a VIEW intent was started whose data contains the configured host.
 */
package com.qualeren.keyboard.brandLogoButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import app.ime.bridge.ToolbarItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The toolbar's brand logo, tapped in the keyboard: it opens the link that KBToolbar.json gives it. */
@RunWith(RobolectricTestRunner.class)
public class BrandLogoButtonAdapterTest {
    @Test
    public void tapOpensTheConfiguredLink() throws Exception {
        CalsaraIME ime = ImeTestStart.create();
        EditText field = new EditText(ime);
        EditorInfo info = new EditorInfo();
        View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);

        ToolbarView toolbar = input.findViewById(R.id.toolbar);
        ToolbarItem logo = null;
        // If several items had the "logo" id, the last one found would be kept.
        for (ToolbarItem item : toolbar.getButtons()) {
            if ("logo".equals(item.id)) {
                logo = item;
            }
        }
        assertNotNull(logo);
        // Clears earlier launches, so the next started activity can only come from the click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Calls the click handler directly, not through a touch on the view.
        ToolbarView.onButtonClicked(logo);

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // On failure the message shows the opened data string.
        assertTrue(opened.getDataString(), opened.getDataString().contains("brand.example"));
    }
}
