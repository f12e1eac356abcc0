/*
 * Checks that the toolbar's buttons follow the KBToolbar.json asset. The expected list keeps the
 * title of each configured button whose buttonType ToolbarButtonHooks.adapterFor resolves, in file
 * order. The shown list maps each ToolbarItem's labelRes to its resource entry name. So for the
 * lists to match, the asset's title must equal that entry name, and an empty string stands for no
 * title on one side and labelRes 0 on the other.
 */
package com.qualeren.keyboard.framework.toolbar.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;

import app.ime.bridge.ToolbarButtonHooks;
import app.ime.bridge.ToolbarItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** The keyboard's toolbar, shown as the system shows the input view, with the buttons of KBToolbar.json. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarButtonsTest {
    @Test
    public void toolbarShowsTheConfiguredButtonsInOrder() throws Exception {
        CalsaraIME ime = ImeTestStart.create();
        EditText field = new EditText(ime);
        EditorInfo info = new EditorInfo();
        View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);

        // The configured titles, in the asset's order, of the button types whose adapters this build has
        List<String> expected = new ArrayList<>();
        try (InputStream in = ime.getAssets().open("KBToolbar.json")) {
            // With the \A delimiter, next() returns the whole stream as one token, so the full
            // JSON array is parsed at once.
            JSONArray config = new JSONArray(new Scanner(in).useDelimiter("\\A").next());
            for (int i = 0; i < config.length(); i++) {
                JSONObject button = config.getJSONObject(i);
                if (ToolbarButtonHooks.adapterFor(button.getString("buttonType")) != null) {
                    // optString turns a missing title into "", matching how a button with labelRes
                    // 0 is recorded below.
                    expected.add(button.optString("title", ""));
                }
            }
        }
        ToolbarView toolbar = input.findViewById(R.id.toolbar);
        List<String> shown = new ArrayList<>();
        for (ToolbarItem item : toolbar.getButtons()) {
            shown.add(item.labelRes == 0 ? "" : ime.getResources().getResourceEntryName(item.labelRes));
        }
        assertTrue(shown.contains("mocha_vibes_emoji_label"));
        assertEquals(expected, shown);
        // Each button is either a shown view or in the hidden list. When any are hidden, one shown
        // view is counted as the expand control and subtracted. For example, 7 shown views and 4
        // hidden buttons give 7 + 4 - 1 = 10 buttons.
        assertEquals(shown.size(), toolbar.shownViews.size() + toolbar.getHiddenButtons().size() - (toolbar.getHiddenButtons().isEmpty() ? 0 : 1));
        assertEquals(View.VISIBLE, toolbar.shownViews.get(0).getVisibility());
    }
}
