/*
 * Tests the main app's Themes tab: that it lists bundled and downloadable themes, and that a tap
 * on a local theme opens the picker, whose apply button selects that theme. openThemesTab marks
 * the keyboard as enabled, syncs the SDK's keyboard themes, starts the activity on the Themes
 * screen, then polls until the fragment holds at least three rows. find searches fragment managers
 * depth first; the synced-tab test reuses it.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.DownloadableTheme;
import app.theme.ResolvedTheme;
import app.themes2.ThemePickerFragment;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.calsara.keyboard.features.mainApp.core.ScreenType;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's own Application subclass is created for each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class)
public class ThemesFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Runs once before the class's tests, ahead of the syncs in openThemesTab.
        SdkTestStart.pointAtServers();
    }

    /** The activated keyboard's main app opened on its Themes tab, after the SDK synced the theme store. */
    private ThemesFragment openThemesTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(app.getPackageName(), CalsaraIME.class.getName(), "Calsara", null)));
        // The SDK's own sync fills its keyboard themes from the sync replacement, as its workers do.
        SdkTestStart.sync(PreferenceKey.KEYBOARD_THEMES);

        // setup moves the activity through create, start and resume, so its fragments can attach.
        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class,
                MainAppActivity.createIntent(app, ScreenType.Themes, null)).setup().get();
        ThemesFragment themes = null;
        // Stops once the fragment exists with three rows (a header and at least two themes), or
        // after 100 rounds of 100 ms looper time and 50 ms sleep. Fewer rows still return the
        // fragment; only a missing fragment fails the test.
        for (int i = 0; i < 100 && (themes == null || themes.getThemesAdapter().getItems().size() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            themes = find(activity.getSupportFragmentManager(), ThemesFragment.class);
        }
        assertNotNull(themes);
        return themes;
    }

    /** The first fragment of the type in the manager or, depth first, in its fragments' child managers. */
    static <T> T find(FragmentManager fm, Class<T> type) {
        // Each fragment is matched before its children are searched, then the next sibling; the
        // first hit wins.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            // Children of a fragment that is not added are not searched.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        // Null when no fragment of the type is found at any depth.
        return null;
    }

    @Test
    public void themesTabListsTheLocalAndDownloadableThemes() throws Exception {
        List<ThemeListItem> rows = openThemesTab().getThemesAdapter().getItems();

        List<String> local = new ArrayList<>();
        List<String> downloadable = new ArrayList<>();
        for (ThemeListItem row : rows) {
            if (row instanceof ThemeItem) {
                ThemeItem item = (ThemeItem) row;
                (item.getItem() instanceof DownloadableTheme ? downloadable : local).add(item.getItem().getId());
            }
        }
        // The list starts with a header row, ahead of the theme rows.
        assertTrue(rows.get(0) instanceof ThemeHeaderItem);
        // On failure the message shows the local ids; at least one bundled theme must be listed.
        assertTrue(local.toString(), !local.isEmpty());
        // Downloadable ids must be exactly aurora then midnight, in this order.
        assertEquals(List.of("aurora", "midnight"), downloadable);
    }

    @Test
    public void tapOnALocalThemeOpensThePickerAndApplySelectsIt() throws Exception {
        ThemesFragment themes = openThemesTab();
        RecyclerView list = themes.requireView().findViewById(R.id.themes_list);
        int position = -1;
        List<ThemeListItem> rows = themes.getThemesAdapter().getItems();
        // Takes the first local theme row; with none, position stays -1 and rows.get below fails
        // the test.
        for (int i = 0; i < rows.size() && position < 0; i++) {
            if (rows.get(i) instanceof ThemeItem && ((ThemeItem) rows.get(i)).getItem() instanceof ResolvedTheme) position = i;
        }
        String id = ((ThemeItem) rows.get(position)).getItem().getId();

        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling the looper lets the click's fragment transaction add the picker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ThemePickerFragment picker = find(themes.getChildFragmentManager(), ThemePickerFragment.class);
        assertNotNull(picker);
        // Waits up to 50 rounds for the picker's presenter to load its theme before applying it.
        for (int i = 0; i < 50 && picker.presenter.getTheme() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The picker must be showing the theme that was tapped.
        assertEquals(id, picker.presenter.getThemeId());

        picker.requireView().findViewById(R.id.preview_button).performClick();
        // Runs the work the apply click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        ItemClickHandler presenter = (ItemClickHandler) themes.getPresenter();
        // The selection must be held both in the repository and in the default shared preferences
        // under "selected-theme".
        assertEquals(id, presenter.getRepository().getSelectedTheme().getId());
        assertEquals(id, RuntimeEnvironment.getApplication()
                .getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0)
                .getString("selected-theme", null));
        // Applying closes the picker: it is being removed or already detached.
        assertTrue(picker.isRemoving() || !picker.isAdded());
    }
}
