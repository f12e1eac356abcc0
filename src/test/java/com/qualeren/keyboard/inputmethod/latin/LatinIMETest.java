/*
 * Tests typing through a real MainKeyboardView attached to a LatinIME subclass bound to one
 * EditText. bind makes a fresh field with the given input type and action, records any editor
 * action in editorAction, and builds the keyboard view. It then starts input and lays the view out
 * 1080 pixels wide, so the keys have positions to touch. Taps go through the view's touch handling
 * and then drain the main looper. The tests cover auto-caps and shift, double space to a period,
 * the enter key's action and label, and picking a suggestion.
 */
package com.qualeren.keyboard.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LatinIMETest {
    /** The service bound to one text field, as the system would bind it. */
    public static class FieldIme extends LatinIME {
        /**
         * Filled by bind; the overridden getters return them, so the service edits this field.
         */
        EditText field;
        EditorInfo editorInfo;
        InputConnection connection;

        @Override
        public InputConnection getCurrentInputConnection() {
            return connection;
        }

        @Override
        public EditorInfo getCurrentInputEditorInfo() {
            return editorInfo;
        }
    }

    private FieldIme ime;
    private MainKeyboardView keyboardView;
    /**
     * -1 until the field's listener runs, which stores the action id it received.
     */
    private final AtomicInteger editorAction = new AtomicInteger(-1);

    @Before
    public void setUp() {
        ime = Robolectric.buildService(FieldIme.class).create().get();
        // Sentence caps and a Send action are the setup each test starts from; a test may call
        // bind again with other values.
        bind(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, EditorInfo.IME_ACTION_SEND);
    }

    private void bind(final int inputType, final int imeAction) {
        ime.field = new EditText(RuntimeEnvironment.getApplication());
        ime.field.setInputType(inputType);
        ime.field.setImeOptions(imeAction);
        ime.field.setOnEditorActionListener((v, actionId, event) -> {
            editorAction.set(actionId);
            return true;
        });
        ime.editorInfo = new EditorInfo();
        ime.connection = ime.field.onCreateInputConnection(ime.editorInfo);
        // The view is given to the service before input starts, and measured and laid out only
        // afterwards, when the keyboard for this field is set.
        keyboardView = new MainKeyboardView(ime, null);
        ime.setupKeyboardView(keyboardView);
        ime.onStartInputView(ime.editorInfo, false);
        // As plain ints, 1080 and 1000 are MeasureSpecs in UNSPECIFIED mode (mode bits 0) with
        // those sizes, so the height used is whatever the view measures for itself.
        keyboardView.measure(1080, 1000);
        keyboardView.layout(0, 0, 1080, keyboardView.getMeasuredHeight());
    }

    /** Taps the key that sends the code, through the view's touch handling. */
    private void tap(final int code) {
        Key key = keyboardView.getKeyboard().getKey(code);
        // When no key has the lower-case code, the upper-case code is tried, for a shifted layout
        // such as the auto-capitalised first letter.
        if (key == null) key = keyboardView.getKeyboard().getKey(Character.toUpperCase(code));
        final float x = key.x + key.width / 2f;
        final float y = key.y + key.height / 2f;
        final long now = SystemClock.uptimeMillis();
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private void type(final String text) {
        // Each character must have a key on the layout currently shown; otherwise tap throws.
        for (final char c : text.toCharArray()) tap(c);
    }

    private String text() {
        return ime.field.getText().toString();
    }

    @Test
    public void typingLettersShiftAndDeleteEditTheField() {
        // Auto-caps at the start of the field, then lower case.
        type("hi");
        assertEquals("Hi", text());
        // One shift tap capitalises only the next letter, so "ab" comes out as "Ab".
        tap(Constants.CODE_SHIFT);
        type("ab");
        assertEquals("HiAb", text());
        tap(Constants.CODE_DELETE);
        assertEquals("HiA", text());
        tap(Constants.CODE_SPACE);
        // The first delete removes the space and the second removes the A, going from "HiA " back
        // to "Hi".
        tap(Constants.CODE_DELETE);
        tap(Constants.CODE_DELETE);
        assertEquals("Hi", text());
    }

    @Test
    public void spaceCommitsAndEnterSendsTheEditorAction() {
        type("ok");
        tap(Constants.CODE_SPACE);
        // A second space right after a word turns the first space into a period, and sentence caps
        // have already made the word "Ok".
        tap(Constants.CODE_SPACE);
        assertEquals("Ok. ", text());
        tap(Constants.CODE_ENTER);
        // Enter on this Send field reaches the field's listener with IME_ACTION_SEND.
        assertEquals(EditorInfo.IME_ACTION_SEND, editorAction.get());
    }

    @Test
    public void aFieldThatAsksForNoEnterActionGetsThePlainEnterKeyAfterOneWithTheSameAction() {
        assertEquals("Send", keyboardView.getKeyboard().getKey(Constants.CODE_ENTER).label);
        // Rebinding to a new field with the same action plus IME_FLAG_NO_ENTER_ACTION must change
        // the enter key rather than reuse the keyboard built for Send.
        bind(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                EditorInfo.IME_ACTION_SEND | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        assertEquals("\u21b5", keyboardView.getKeyboard().getKey(Constants.CODE_ENTER).label);
    }

    @Test
    public void suggestionsFollowTheTypedWordAndAPickCommitsIt() {
        type("hel");
        // Read right after typing, since each tap has already drained the looper.
        final SuggestedWords words = ime.mSuggestedWords;
        assertEquals("Hel", words.typedWordInfo.word);
        SuggestedWordInfo hello = null;
        for (final SuggestedWordInfo info : words.suggestedWordInfoList) {
            // The match is capitalised, following the typed word "Hel".
            if (info.word.equals("Hello")) hello = info;
        }
        assertTrue("suggestions: " + words.suggestedWordInfoList, hello != null);
        ime.pickSuggestionManually(hello);
        // Picking commits the word followed by a space, while the recorded committed word has no
        // space.
        assertEquals("Hello ", text());
        assertEquals("Hello", ime.mInputLogic.mLastComposedWord.mCommittedWord.toString());
    }
}
