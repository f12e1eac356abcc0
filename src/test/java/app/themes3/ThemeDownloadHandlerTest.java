/*
 * Drives the keyboard end to end under Robolectric: an IME is bound to a plain text field, the
 * test polls the toolbar for its ThemesButton, taps it, and polls the Dagger-lazy ThemesPresenter
 * until its themes screen lists a selector whose model id is "aurora". Invoking the adapter's
 * parent callback on that selector opens the theme picker. Pressing the picker's button is
 * expected to make "aurora" the repository's selected theme and repaint the keyboard view's
 * background. Each wait is a bounded loop, so a step that never happens fails an assertNotNull
 * instead of hanging.
 */
package app.themes3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.di2.ComponentHolder;
import app.theme2.ThemeRepository;
import app.theme3.ThemeSelectorView;
import app.theme3.ThemesButton;
import app.themepicker.ThemePickerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A theme picked on the keyboard's themes screen and applied becomes the keyboard's theme. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDownloadHandlerTest {

    /**
     * Runs the queued main-looper tasks, then sleeps 50 ms so work on other threads can post its
     * results, repeated times times; idle(5), for example, waits at least 250 ms.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** The colour the keyboard view's background is painted with (under a wallpaper, if any). */
    private static int backgroundColor(View view) {
        Drawable background = view.getBackground();
        // When a wallpaper is shown the background is a LayerDrawable and layer 0 is read as the
        // colour under it; any other background that is not a ColorDrawable throws
        // ClassCastException at the cast below.
        if (background instanceof LayerDrawable) background = ((LayerDrawable) background).getDrawable(0);
        return ((ColorDrawable) background).getColor();
    }

    @Test
    public void selectingAThemeOnTheThemesScreenRedrawsTheKeyboard() throws Exception {
        CalsaraIME ime = ImeTestStart.create();
        // Syncs the KEYBOARD_THEMES preference through SdkTestStart before the keyboard is bound.
        SdkTestStart.sync(PreferenceKey.KEYBOARD_THEMES);
        EditText field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        // bind returns the IME's input view; the keyboard view inside it is the one whose
        // background is compared before and after.
        View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        View keyboardView = input.findViewById(R.id.keyboard_view);
        ThemesButton button = null;
        // Toolbar buttons appear asynchronously, so this polls for up to 100 rounds, about 5 s of
        // sleeps; if several ThemesButtons are listed, the last one wins.
        for (int i = 0; i < 100 && button == null; i++) {
            idle(1);
            for (Object item : ime.getToolbarButtons()) {
                if (item instanceof ThemesButton) button = (ThemesButton) item;
            }
        }
        assertNotNull(button);
        // Lets the keyboard finish starting before the baseline colour is read.
        ImeTestStart.idle();
        int before = backgroundColor(keyboardView);

        button.performAction();
        // button.target holds a dagger.Lazy; get() returns the presenter whose screen the tap
        // opened.
        ThemesPresenter presenter = (ThemesPresenter) ((dagger.Lazy) button.target).get();
        ThemeSelectorView aurora = null;
        int index = 0;
        for (int i = 0; i < 100 && aurora == null; i++) {
            idle(1);
            // The screen is created after the tap, so rounds before it exists only wait.
            if (presenter.themeScreen == null) continue;
            // index is reset each round and counts only the ThemeSelectorView items ahead of
            // aurora; with two selectors before it, index ends at 2 and is passed to the callback.
            index = 0;
            for (Object item : ((ThemesView) presenter.themeScreen).themesAdapter.getThemes()) {
                if (!(item instanceof ThemeSelectorView)) continue;
                if ("aurora".equals(((ThemeSelectorView) item).model.getId())) {
                    aurora = (ThemeSelectorView) item;
                    break;
                }
                index++;
            }
        }
        assertNotNull(aurora);
        ThemesView screen = (ThemesView) presenter.themeScreen;

        // A tap on the store theme downloads and installs it, then opens the picker on it.
        screen.themesAdapter.getParentCallback().invoke(aurora, index);
        ThemePickerView picker = screen.getThemePicker();
        // Download and install take time, so this waits up to 300 rounds for the picker's view
        // binding.
        for (int i = 0; i < 300 && picker.binding == null; i++) idle(1);
        assertNotNull(picker.binding);
        assertEquals("aurora", picker.presenter.selectedTheme.id);

        // Apply makes it the repository's theme, and the keyboard redraws in its colours.
        picker.binding.themePickerButton.performClick();
        idle(5);
        // The object provideDiHelper returns is cast to ThemeRepository to read the applied theme.
        ThemeRepository repository = (ThemeRepository) ComponentHolder.component.provideDiHelper();
        assertEquals("aurora", repository.getSelectedTheme().id);
        int after = backgroundColor(keyboardView);
        // The colour must both differ from the starting one and equal aurora's expected value.
        assertNotEquals(before, after);
        assertEquals(0xFF142850, after);
    }
}
