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
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.sdk.SdkTestStart;

import app.ime.bridge.ToolbarItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The toolbar's brand logo, tapped in the keyboard: it opens the link that KBToolbar.json gives it. */
@RunWith(RobolectricTestRunner.class)
public class BrandLogoButtonAdapterTest {
    @Test
    public void tapOpensTheConfiguredLink() throws Exception {
        SdkTestStart.start();
        CalsaraIME ime = Robolectric.buildService(CalsaraIME.class).create().get();
        EditText field = new EditText(ime);
        EditorInfo info = new EditorInfo();
        ime.setReplacedInputConnection(field.onCreateInputConnection(info));
        ime.setReplacedEditorInfo(info);
        View input = ime.onCreateInputView();
        ime.setInputView(input);
        ime.onStartInputView(info, false);
        ime.onWindowShown();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        ToolbarView toolbar = input.findViewById(R.id.toolbar);
        ToolbarItem logo = null;
        for (ToolbarItem item : toolbar.getButtons()) {
            if ("logo".equals(item.id)) {
                logo = item;
            }
        }
        assertNotNull(logo);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        ToolbarView.onButtonClicked(logo);

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString(), opened.getDataString().contains("brand.example"));
    }
}
