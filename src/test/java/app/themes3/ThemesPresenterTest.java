/*
 * Checks that a tap on the keyboard toolbar's ThemesButton opens a themes screen with at least
 * three themes, among them "aurora" and "midnight". The IME is bound to a text field and the
 * toolbar polled for the button. After the tap, the presenter is fetched through the button's
 * dagger.Lazy target and polled until its screen exists and the adapter holds enough items.
 */
package app.themes3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.theme3.ThemesButton;

import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ThemesPresenterTest {

    @Test
    public void themesButtonOpensTheThemesScreen() throws Exception {
        CalsaraIME ime = ImeTestStart.create();
        SdkTestStart.sync(PreferenceKey.KEYBOARD_THEMES);
        EditText field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        ThemesButton button = null;
        // Each round drains the main looper and sleeps 50 ms, for up to 100 rounds, because the
        // toolbar is filled asynchronously.
        for (int i = 0; i < 100 && button == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            for (Object item : ime.getToolbarButtons()) {
                if (item instanceof ThemesButton) button = (ThemesButton) item;
            }
        }
        assertNotNull(button);
        // The keyboard finishes starting (its navigator clears its screens) before the tap.
        ImeTestStart.idle();

        button.performAction();
        ThemesPresenter presenter = (ThemesPresenter) ((dagger.Lazy) button.target).get();
        // Ends early once the screen exists and shows three or more items; on timeout, a null
        // screen or the size assertion below fails the test.
        for (int i = 0; i < 100 && (presenter.themeScreen == null || ((ThemesView) presenter.themeScreen).themesAdapter.getItemCount() < 3); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ThemesView screen = (ThemesView) presenter.themeScreen;
        // The keyboard's themes screen shows the local themes and the store's downloadable ones.
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (Object item : screen.themesAdapter.getThemes()) {
            // Every adapter item is cast to ThemeSelectorView, so any other item type fails the
            // test with ClassCastException.
            shown.add(((app.theme3.ThemeSelectorView) item).model.getId());
        }
        // The list of ids is the assertion message, so a failure shows what the screen did list.
        assertTrue(shown.toString(), shown.size() >= 3);
        assertTrue(shown.toString(), shown.contains("aurora") && shown.contains("midnight"));
    }
}
