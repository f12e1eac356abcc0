package com.qualeren.keyboard.inputmethod.latin.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The settings key opens the in-keyboard settings screen; a switch row there changes the setting. */
@RunWith(RobolectricTestRunner.class)
public class SettingsViewTest {
    private View input;

    private static boolean shows(final View view, final String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (!(view instanceof ViewGroup)) return false;
        final ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The row of the settings list that shows the text. */
    public static View row(final RecyclerView list, final String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private void clickRow(final String text) {
        ImeTestStart.layout(input);
        ShadowLooper.idleMainLooper();
        final View row = row(input.findViewById(R.id.settings_recycler_view), text);
        assertNotNull(text, row);
        row.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aSwitchRowChangesTheSetting() throws Exception {
        final CalsaraIME ime = ImeTestStart.create();
        final EditText field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        final EditorInfo info = new EditorInfo();
        input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        Settings.instance.getPrefs().edit().putBoolean("auto_cap", true).commit();
        assertTrue(Settings.instance.getCurrent().mAutoCap);

        // The settings key is on the symbols page.
        ImeTestStart.tap(input, Constants.CODE_SWITCH_ALPHA_SYMBOL);
        ImeTestStart.tap(input, Constants.CODE_SETTINGS);

        clickRow(ime.getString(R.string.mocha_settings_screen_preferences));
        clickRow(ime.getString(R.string.mocha_auto_cap));
        assertFalse(Settings.instance.getPrefs().getBoolean("auto_cap", true));
        assertFalse(Settings.instance.getCurrent().mAutoCap);
    }
}
