package com.qualeren.keyboard.inputmethod.latin.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.ImeTestStart;
import com.calsara.keyboard.KeyboardOnScreen;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The settings key opens the in-keyboard settings screen, used by touches at real size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CalsaraApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class SettingsViewTest {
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

    /** The started app's keyboard (online, its work run) at its own height over a field of the input type. */
    private static KeyboardOnScreen startedKeyboard(final int inputType) throws Exception {
        SdkTestStart.pointAtServers();
        ImeTestStart.startApp();
        return new KeyboardOnScreen(inputType);
    }

    /** Whether the list's row at the position shows whole on the screen. */
    private static boolean shownWhole(final RecyclerView list, final int position) {
        final RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder != null && KeyboardOnScreen.onScreen(holder.itemView).height() == holder.itemView.getHeight();
    }

    /** Whether each shown switch row's title and subtitle keep a margin from the screen's edge and end before its switch. */
    private static boolean textsBeforeSwitches(final RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            final View switchItem = list.getChildAt(i).findViewById(R.id.switchItem);
            if (switchItem == null) continue;
            for (final int id : new int[] {R.id.title, R.id.subtitle}) {
                final View text = list.getChildAt(i).findViewById(id);
                if (!text.isShown()) continue;
                final Rect shown = KeyboardOnScreen.onScreen(text);
                if (shown.left == 0 || shown.right > KeyboardOnScreen.onScreen(switchItem).left) return false;
            }
        }
        return true;
    }

    /**
     * The preferences screen at real size: each row's texts end before its switch, a touched switch row changes its
     * setting, and swipes reach its last row.
     */
    @Test
    public void aSwitchRowChangesTheSettingAndSwipesReachTheLastRow() throws Exception {
        final KeyboardOnScreen keyboard = startedKeyboard(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        Settings.instance.getPrefs().edit().putBoolean("auto_cap", true).commit();
        // The settings key is on the symbols page.
        keyboard.tap(Constants.CODE_SWITCH_ALPHA_SYMBOL);
        keyboard.tap(Constants.CODE_SETTINGS);
        keyboard.touch(KeyboardOnScreen.labelled(keyboard.input, keyboard.ime.getString(R.string.mocha_settings_screen_preferences)));
        keyboard.touch(KeyboardOnScreen.labelled(keyboard.input, keyboard.ime.getString(R.string.mocha_auto_cap)));
        assertFalse(Settings.instance.getPrefs().getBoolean("auto_cap", true));
        assertFalse(Settings.instance.getCurrent().mAutoCap);

        final RecyclerView list = keyboard.input.findViewById(R.id.settings_recycler_view);
        keyboard.screenshot("SettingsViewTest-preferences-top");
        assertTrue(textsBeforeSwitches(list));
        final int last = list.getAdapter().getItemCount() - 1;
        for (int i = 0; i < 6 && !shownWhole(list, last); i++) {
            keyboard.swipe(list, 0, -900);
            assertTrue(textsBeforeSwitches(list));
        }
        keyboard.screenshot("SettingsViewTest-preferences");
        assertTrue(shownWhole(list, last));
    }

    /**
     * The started app's keyboard at its own height over a field: the languages screen, with the system's
     * languages switched off, is swiped up to its last language, which stays on with a message.
     */
    @Test
    public void aSwipeReachesTheLastLanguageWhichCannotBeSwitchedOff() throws Exception {
        final KeyboardOnScreen keyboard = startedKeyboard(InputType.TYPE_CLASS_TEXT);
        final View keys = keyboard.input.findViewById(R.id.keyboard_view);
        final int keysHeight = keys.getHeight();
        keyboard.tap(Constants.CODE_SWITCH_ALPHA_SYMBOL);
        keyboard.tap(Constants.CODE_SETTINGS);
        keyboard.touch(KeyboardOnScreen.labelled(keyboard.input, keyboard.ime.getString(R.string.mocha_language_selection_title)));
        keyboard.touch(KeyboardOnScreen.labelled(keyboard.input, keyboard.ime.getString(R.string.mocha_language_settings_system_mode_title)));

        final RecyclerView list = keyboard.input.findViewById(R.id.settings_recycler_view);
        final View panel = keyboard.ime.keyboardContent;
        final InputMethodSubtype language = RichInputMethodManager.instance.getEnabledSubtypes(true).get(0);
        final String name = new SettingsSubtype(language).getLabel();
        assertEquals("English (United States)", name);
        for (int i = 0; i < 4 && (row(list, name) == null || KeyboardOnScreen.onScreen(row(list, name)).height() < row(list, name).getHeight()); i++) {
            keyboard.swipe(list, 0, -900);
            assertTrue(panel.getHeight() + " below the keys' " + keysHeight, panel.getHeight() >= keysHeight);
        }
        keyboard.screenshot("SettingsViewTest-languages");
        keyboard.touch(row(list, name));
        assertEquals(keyboard.ime.getString(R.string.mocha_remove_all_languages_settings_message), ShadowToast.getTextOfLatestToast());
        assertTrue(ImeTestStart.find(row(list, name), CompoundButton.class).isChecked());
        assertEquals(List.of(language), RichInputMethodManager.instance.getEnabledSubtypes(true));
    }
}
