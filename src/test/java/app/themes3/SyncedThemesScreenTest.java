package app.themes3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.RectF;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.ime.bridge.ScreenNavigator;
import app.theme.DownloadableTheme;
import app.theme.ResolvedTheme;
import app.theme3.ThemeSelectorView;
import app.theme3.ThemesButton;
import app.themepicker.ThemePickerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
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
import org.robolectric.annotation.Config;

import start.AndroidHost;

/** The keyboard's themes screen (toolbar "themes") on the app as it starts, with its scheduled work (the SDK's sync among it) run as on a device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class SyncedThemesScreenTest {

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    /** The keyboard's view over a text field, as the system starts and shows it. */
    private static View keyboard(CalsaraIME ime) throws Exception {
        EditText field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        return ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
    }

    /** Each tile as id:kind:state, in the order the screen shows them. */
    private static List<String> tiles(ThemesPresenter presenter) {
        List<String> shown = new ArrayList<>();
        if (presenter.themeScreen == null) return shown;
        for (Object item : ((ThemesView) presenter.themeScreen).themesAdapter.getThemes()) {
            ThemeSelectorView tile = (ThemeSelectorView) item;
            String kind = tile.model instanceof DownloadableTheme ? "offered" : tile.model instanceof ResolvedTheme ? "local" : "?";
            shown.add(tile.model.getId() + ":" + kind + ":" + tile.listener);
        }
        return shown;
    }

    private static void waitFor(Application app, ThemesPresenter presenter, List<String> expected) throws Exception {
        for (int i = 0; i < 100 && !tiles(presenter).equals(expected); i++) AndroidHost.settle(app, Duration.ofMillis(100));
        assertEquals(expected, tiles(presenter));
    }

    /** A tap on the tile of the theme, in the screen laid out in the keyboard's window. */
    private static void tap(View input, ThemesPresenter presenter, String id) {
        ImeTestStart.layout(input);
        List<?> themes = ((ThemesView) presenter.themeScreen).themesAdapter.getThemes();
        for (int i = 0; i < themes.size(); i++) {
            if (((ThemeSelectorView) themes.get(i)).model.getId().equals(id)) {
                ((ThemesView) presenter.themeScreen).binding.list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError(id + " not shown");
    }

    /** Waits until the tile of each theme shows its loaded picture, and checks that it is drawn over the tile at the tile's size. */
    private static void previewsShown(Application app, ThemesPresenter presenter, String... ids) throws Exception {
        ThemesView screen = (ThemesView) presenter.themeScreen;
        List<?> themes = screen.themesAdapter.getThemes();
        for (String id : ids) {
            int position = 0;
            while (!((ThemeSelectorView) themes.get(position)).model.getId().equals(id)) position++;
            PlaceholderImageView preview = null;
            for (int i = 0; i < 100 && (preview == null || preview.placeholderState != PlaceholderState.IMAGE); i++) {
                AndroidHost.settle(app, Duration.ofMillis(100));
                preview = ((ThemeItemViewHolder) screen.binding.list.findViewHolderForAdapterPosition(position)).binding.previewImage;
            }
            assertEquals(id, PlaceholderState.IMAGE, preview.placeholderState);
            RectF drawn = new RectF(preview.imageView.getDrawable().getBounds());
            preview.imageView.getImageMatrix().mapRect(drawn);
            assertTrue(id + " drawn " + drawn + " in a tile " + preview.getWidth() + " px wide",
                    drawn.width() >= preview.getWidth() / 2f && drawn.height() >= preview.getWidth() / 2f);
        }
    }

    private static int backgroundColor(View input) {
        Drawable background = input.findViewById(R.id.keyboard_view).getBackground();
        if (background instanceof LayerDrawable) background = ((LayerDrawable) background).getDrawable(0);
        return ((ColorDrawable) background).getColor();
    }

    @Test
    public void screenOpenedBeforeTheSyncListsTheSyncedThemesAndKeepsTheAppliedDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AndroidHost.keyboardEnabledAndSelected(app, CalsaraIME.class);
        AndroidHost.networkUp(app);
        CalsaraIME ime = Robolectric.buildService(CalsaraIME.class).create().get();
        View input = keyboard(ime);
        ThemesButton button = null;
        for (int i = 0; i < 100 && button == null; i++) {
            ImeTestStart.idle();
            for (Object item : ime.getToolbarButtons()) {
                if (item instanceof ThemesButton) button = (ThemesButton) item;
            }
        }
        assertNotNull(button);

        // The themes screen opens before the app's work has run: it lists what the SDK holds then (on a new
        // install, nothing synced: only the bundled theme; tests before this one in the JVM may have synced).
        button.performAction();
        ThemesPresenter presenter = (ThemesPresenter) ((dagger.Lazy) button.target).get();
        for (int i = 0; i < 100 && !tiles(presenter).contains("default:local:Selected"); i++) AndroidHost.settle(app, Duration.ofMillis(100));
        assertTrue(tiles(presenter).toString(), tiles(presenter).contains("default:local:Selected"));

        // The SDK's sync (and the content-updates worker, which reads the themes too) runs while the screen is open.
        AndroidHost.runWork(app);
        AndroidHost.settle(app, Duration.ofSeconds(30));
        waitFor(app, presenter, List.of("aurora:offered:Downloadable", "midnight:offered:Downloadable", "default:local:Selected"));

        // In the keyboard's window (where pictures load once drawn) each offered tile shows its preview at the tile's size.
        ImeTestStart.show(input);
        previewsShown(app, presenter, "aurora", "midnight");

        // A tap downloads and installs Aurora and opens the picker on it; Apply selects it and its tile shows it.
        tap(input, presenter, "aurora");
        ThemePickerView picker = ((ThemesView) presenter.themeScreen).getThemePicker();
        for (int i = 0; i < 100 && picker.binding == null; i++) AndroidHost.settle(app, Duration.ofMillis(100));
        assertNotNull(picker.binding);
        picker.binding.themePickerButton.performClick();
        waitFor(app, presenter, List.of("aurora:local:Selected", "midnight:offered:Downloadable", "default:local:Available"));

        // Back to the keys and the screen opened again: Aurora is still there, installed and selected.
        ((ScreenNavigator) button.payload).openKeyboard();
        button.performAction();
        waitFor(app, presenter, List.of("aurora:local:Selected", "midnight:offered:Downloadable", "default:local:Available"));

        // A keyboard view made now draws with Aurora's colours.
        assertEquals(0xFF142850, backgroundColor(keyboard(Robolectric.buildService(CalsaraIME.class).create().get())));
    }
}
