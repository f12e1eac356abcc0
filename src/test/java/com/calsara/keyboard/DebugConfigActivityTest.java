/*
 * Starts DebugConfigActivity in Robolectric and reads its rows as text: the ads configuration
 * header and values, then the variant header and variant rows; clicking a variant stores it and
 * hands over to EntryActivity.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class DebugConfigActivityTest {

    @Test
    public void showsTheAdsRowsAndStoresThePickedVariant() {
        Application app = RuntimeEnvironment.getApplication();
        DebugConfigActivity activity = Robolectric.buildActivity(DebugConfigActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The rows sit two levels down in the content view, each read as a TextView; the cast
        // fails if a row is anything else.
        ViewGroup rows = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        assertEquals("AdsConfig", texts.get(0));
        assertTrue(texts.get(1).contains("gmsAdsAppId=ca-app-pub-0000000000000000~0000000000"));
        assertEquals("TestVariant", texts.get(2));
        assertEquals("control (default)", texts.get(3));

        // Row 3 is the control variant shown with its default mark; the stored value is the bare
        // name.
        rows.getChildAt(3).performClick();

        assertEquals("control",
                PrefsUtils.getPrefs(app, "InstallVariant").getString("install_variant", null));
        assertEquals(EntryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The picker finishes after starting EntryActivity.
        assertTrue(activity.isFinishing());
    }
}
