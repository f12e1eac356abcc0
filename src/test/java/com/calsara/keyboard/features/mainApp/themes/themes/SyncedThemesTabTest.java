package com.calsara.keyboard.features.mainApp.themes.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.RectF;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.DownloadableTheme;
import app.theme.ResolvedTheme;
import app.themes2.ThemePickerFragment;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.calsara.keyboard.features.mainApp.core.ScreenType;
import com.qualeren.keyboard.utils.PlaceholderImageView;
import com.qualeren.sdk.SdkTestStart;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import links.PlaceholderState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import start.AndroidHost;

/** The main app's Themes tab, on the app as it starts, with its scheduled work (the SDK's sync among it) run as on a device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class SyncedThemesTabTest {

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    /** Each theme row as id:class:state, in the order the tab shows them. */
    private static List<String> rows(ThemesFragment themes) {
        List<String> shown = new ArrayList<>();
        for (ThemeListItem row : themes.getThemesAdapter().getItems()) {
            if (!(row instanceof ThemeItem)) continue;
            ThemeItem item = (ThemeItem) row;
            String kind = item.getItem() instanceof DownloadableTheme ? "offered" : item.getItem() instanceof ResolvedTheme ? "local" : "?";
            shown.add(item.getItem().getId() + ":" + kind + ":" + item.getState());
        }
        return shown;
    }

    private static int position(ThemesFragment themes, String id) {
        List<ThemeListItem> items = themes.getThemesAdapter().getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ThemeItem && ((ThemeItem) items.get(i)).getItem().getId().equals(id)) return i;
        }
        return -1;
    }

    /** The main app opened on its Themes tab, as the bottom bar or a theme notification opens it. */
    private static ActivityController<MainAppActivity> openTab(Application app) {
        return Robolectric.buildActivity(MainAppActivity.class, MainAppActivity.createIntent(app, ScreenType.Themes, null)).setup();
    }

    /** Waits until the tab shows the expected rows, and returns it. */
    private static ThemesFragment waitFor(Application app, MainAppActivity activity, List<String> expected) throws Exception {
        ThemesFragment themes = null;
        for (int i = 0; i < 100 && (themes == null || !rows(themes).equals(expected)); i++) {
            AndroidHost.settle(app, Duration.ofMillis(100));
            themes = ThemesFragmentTest.find(activity.getSupportFragmentManager(), ThemesFragment.class);
        }
        assertNotNull(themes);
        assertEquals(expected, rows(themes));
        return themes;
    }

    /** A tap on the tile of the theme. */
    private static void tap(ThemesFragment themes, String id) {
        RecyclerView list = themes.requireView().findViewById(R.id.themes_list);
        list.findViewHolderForAdapterPosition(position(themes, id)).itemView.performClick();
    }

    /** Waits until the tile of each theme shows its loaded picture, and checks that it is drawn over the tile at the tile's size. */
    private static void previewsShown(Application app, ThemesFragment themes, String... ids) throws Exception {
        RecyclerView list = themes.requireView().findViewById(R.id.themes_list);
        for (String id : ids) {
            PlaceholderImageView preview = null;
            for (int i = 0; i < 100 && (preview == null || preview.placeholderState != PlaceholderState.IMAGE); i++) {
                AndroidHost.settle(app, Duration.ofMillis(100));
                preview = list.findViewHolderForAdapterPosition(position(themes, id)).itemView.findViewById(R.id.preview);
            }
            assertEquals(id, PlaceholderState.IMAGE, preview.placeholderState);
            RectF drawn = new RectF(preview.imageView.getDrawable().getBounds());
            preview.imageView.getImageMatrix().mapRect(drawn);
            assertTrue(id + " drawn " + drawn + " in a tile " + preview.getWidth() + " px wide",
                    drawn.width() >= preview.getWidth() / 2f && drawn.height() >= preview.getWidth() / 2f);
        }
    }

    private static int backgroundColor(View view) {
        Drawable background = view.getBackground();
        if (background instanceof LayerDrawable) background = ((LayerDrawable) background).getDrawable(0);
        return ((ColorDrawable) background).getColor();
    }

    @Test
    public void syncedThemeIsDownloadedAppliedAndStaysListedAsInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AndroidHost.keyboardEnabledAndSelected(app, CalsaraIME.class);
        AndroidHost.networkUp(app);
        // The content-updates worker reads the SDK's themes at once, while the SDK's first sync still runs.
        AndroidHost.runWork(app);
        AndroidHost.settle(app, Duration.ofSeconds(30));

        // The sync finished before the tab opens: the tab lists the synced themes after the bundled one.
        ActivityController<MainAppActivity> tab = openTab(app);
        ThemesFragment themes = waitFor(app, tab.get(), List.of("default:local:NOT_SELECTED", "aurora:offered:SPECIAL", "midnight:offered:SPECIAL"));
        // Each offered tile shows its preview at the tile's size.
        previewsShown(app, themes, "aurora", "midnight");

        // A tap downloads the theme; once installed it stays listed, as a theme of the phone.
        tap(themes, "aurora");
        themes = waitFor(app, tab.get(), List.of("default:local:NOT_SELECTED", "aurora:local:NOT_SELECTED", "midnight:offered:SPECIAL"));

        // A tap on it opens the picker, whose Apply selects it; its tile shows the selection.
        tap(themes, "aurora");
        shadowOf(Looper.getMainLooper()).idle();
        ThemePickerFragment picker = ThemesFragmentTest.find(themes.getChildFragmentManager(), ThemePickerFragment.class);
        assertNotNull(picker);
        for (int i = 0; i < 50 && picker.presenter.getTheme() == null; i++) AndroidHost.settle(app, Duration.ofMillis(100));
        picker.requireView().findViewById(R.id.preview_button).performClick();
        waitFor(app, tab.get(), List.of("default:local:NOT_SELECTED", "aurora:local:SELECTED", "midnight:offered:SPECIAL"));

        // Left and opened again, the tab still lists it installed and selected.
        tab.pause().stop().destroy();
        waitFor(app, openTab(app).get(), List.of("default:local:NOT_SELECTED", "aurora:local:SELECTED", "midnight:offered:SPECIAL"));

        // A keyboard view made now draws with Aurora's colours.
        CalsaraIME ime = Robolectric.buildService(CalsaraIME.class).create().get();
        EditText field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        assertEquals(0xFF142850, backgroundColor(input.findViewById(R.id.keyboard_view)));
    }
}
