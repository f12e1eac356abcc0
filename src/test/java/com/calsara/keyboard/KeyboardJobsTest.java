package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.constraints.trackers.Trackers;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;
import com.qualeren.sdk.SdkTestStart;

import app.browser.overlay.BrowserSession;
import app.ime.bridge.ScreenNavigator;
import start.AndroidHost;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The keyboard as the app starts it, over an app's text field in a shown window, used as a user
 * does: its toolbar's keyboard button and More grid, its settings screen and its suggestion strip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class)
public class KeyboardJobsTest {
    private CalsaraIME ime;
    private EditText field;
    private View input;
    private ToolbarView toolbar;

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    /** WorkManager keeps one set of trackers of the device's state per process: the next test's app makes its own. */
    @After
    public void forgetTheAppsWorkTrackers() {
        Trackers.setInstance(null);
    }

    private void showKeyboard() throws Exception {
        ime = Robolectric.buildService(CalsaraIME.class).create().get();
        field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        // The system's own binding to the app's field, which the keyboard falls back to when a screen closes
        ReflectionHelpers.setField(ime, "mStartedInputConnection", connection);
        ReflectionHelpers.setField(ime, "mInputEditorInfo", info);
        input = ImeTestStart.bind(ime, connection, info);
        ImeTestStart.show(input);
        toolbar = input.findViewById(R.id.toolbar);
    }

    /** Taps the keys, each followed by the system's report of the field's new selection. */
    private void type(String text) throws InterruptedException {
        for (char c : text.toCharArray()) {
            int before = field.getSelectionStart();
            ImeTestStart.tap(input, c);
            ime.onUpdateSelection(before, before, field.getSelectionStart(), field.getSelectionEnd(),
                    BaseInputConnection.getComposingSpanStart(field.getText()),
                    BaseInputConnection.getComposingSpanEnd(field.getText()));
        }
        ImeTestStart.idle();
    }

    /** A finger's tap on the view (a disabled view takes it and does nothing). */
    private static void touch(View view) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ImeTestStart.idle();
    }

    /** The settings key, on the symbols page. */
    private void openSettings() throws InterruptedException {
        ImeTestStart.tap(input, Constants.CODE_SWITCH_ALPHA_SYMBOL);
        ImeTestStart.tap(input, Constants.CODE_SETTINGS);
        ImeTestStart.idle();
        ImeTestStart.layout(input);
    }

    /** The keyboard button that stands in the toolbar's logo switcher while a panel or screen is open. */
    private void tapKeyboardButton() throws InterruptedException {
        assertEquals(1, toolbar.getLogoSwitcher().getDisplayedChild());
        touch(toolbar.getLogoSwitcher().getCurrentView());
    }

    private void assertTheKeysAreBack() {
        assertNull(((ScreenNavigator) ime.getNavigator()).peekScreen());
        assertNull(ime.keyboardContent);
        assertEquals(View.GONE, ime.keyboardClickConsumer.getVisibility());
        assertEquals(0, toolbar.getLogoSwitcher().getDisplayedChild());
    }

    /** The words that the suggestion strip shows, with their views. */
    private List<TextView> stripWords() {
        List<TextView> words = new ArrayList<>();
        collect(toolbar.getSuggestionsView(), words);
        return words;
    }

    private static void collect(View view, List<TextView> words) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) words.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), words);
    }

    /** The strip's words, left to right. */
    private List<String> shownWords() {
        List<TextView> words = stripWords();
        words.sort((a, b) -> Float.compare(a.getX(), b.getX()));
        List<String> shown = new ArrayList<>();
        for (TextView word : words) shown.add(word.getText().toString());
        return shown;
    }

    @Test
    public void theKeyboardButtonClosesAnOpenPanelAndTheSettingsScreen() throws Exception {
        showKeyboard();
        int emoji = 0;
        while (!"emoji".equals(toolbar.getButtons().get(emoji).id)) emoji++;
        touch(toolbar.shownViews.get(emoji));
        assertNotNull(((ScreenNavigator) ime.getNavigator()).peekScreen());
        tapKeyboardButton();
        assertTheKeysAreBack();

        openSettings();
        assertNotNull(input.findViewById(R.id.settings_recycler_view));
        tapKeyboardButton();
        assertTheKeysAreBack();
        assertNull(input.findViewById(R.id.settings_recycler_view));
        type("ok");
        assertEquals("ok", field.getText().toString());
    }

    /** A narrow screen, where the toolbar's buttons overflow into the More grid. */
    @Test
    @Config(qualifiers = "w150dp-h400dp")
    public void theMoreGridsTilesOpenWhatTheRowsButtonsOpen() throws Exception {
        showKeyboard();
        touch(toolbar.getExpandButtonView());
        RecyclerView grid = input.findViewById(R.id.buttons);
        ImeTestStart.layout(input);
        View browser = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertTrue(String.valueOf(grid.getChildAt(i).getContentDescription()), grid.getChildAt(i).isEnabled());
            if ("Browser".contentEquals(grid.getChildAt(i).getContentDescription())) browser = grid.getChildAt(i);
        }
        assertNotNull(browser);
        touch(browser);
        assertTrue(((ScreenNavigator) ime.getNavigator()).peekScreen() instanceof BrowserSession);
    }

    @Test
    public void aWordBeingComposedSurvivesTheSettingsScreen() throws Exception {
        showKeyboard();
        type("abcd");
        openSettings();
        tapKeyboardButton();
        type("e");
        assertEquals("abcde", field.getText().toString());
    }

    @Test
    public void afterACommittedWordTheStripShowsTheNextWordsAndATapCommitsOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK's sync, then its next-word model's download, run as the app's work
        AndroidHost.networkUp(app);
        AndroidHost.runWork(app);
        for (int i = 0; i < 60 && !new File(app.getFilesDir(), "nwp/nwp/tflite_model_nwp.tflite").exists(); i++) {
            AndroidHost.settle(app, Duration.ofSeconds(1));
        }
        showKeyboard();
        type("how ");
        ImeTestStart.layout(input);
        // The model stand-in scores every word alike: its vocabulary's first words, the first in the middle
        assertEquals(List.of("are", "how", "you"), shownWords());

        for (TextView word : stripWords()) {
            if ("are".contentEquals(word.getText())) touch(word);
        }
        assertEquals("how are ", field.getText().toString());
        assertEquals(List.of("are", "how", "you"), shownWords());
    }
}
