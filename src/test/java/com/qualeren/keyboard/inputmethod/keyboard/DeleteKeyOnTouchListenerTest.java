/*
 * Checks the backspace touch listener against a LatinIME bound to one EditText, with no keyboard
 * view at all. FieldIme overrides the two getters for the current connection and editor info, so
 * onCodeInput and the deletes edit that field. A touch down deletes one character at once, holding
 * it repeats through delayed work on the main looper, and no deletes run after the touch up.
 */
package com.qualeren.keyboard.inputmethod.keyboard;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;

import android.view.inputmethod.InputConnection;

import com.qualeren.keyboard.inputmethod.latin.LatinIME;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DeleteKeyOnTouchListenerTest {
    /** The service bound to one text field, as the system would bind it. */
    public static class FieldIme extends LatinIME {
        /**
         * These three are set by the test after create and before onStartInputView; until then
         * both getters return null.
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

    @Test
    public void backspaceOfAScreenDeletesOnceAndRepeatsWhileHeld() {
        final FieldIme ime = Robolectric.buildService(FieldIme.class).create().get();
        ime.field = new EditText(RuntimeEnvironment.getApplication());
        ime.field.setInputType(InputType.TYPE_CLASS_TEXT);
        ime.editorInfo = new EditorInfo();
        ime.connection = ime.field.onCreateInputConnection(ime.editorInfo);
        ime.onStartInputView(ime.editorInfo, false);
        for (final char c : "hello world".toCharArray()) {
            // Each character goes in through onCodeInput, with -1 for both coordinates, without
            // touching any key.
            ime.onCodeInput(c, -1, -1, false);
        }
        assertEquals("hello world", ime.field.getText().toString());

        final ImageButton backspace = new ImageButton(RuntimeEnvironment.getApplication());
        final DeleteKeyOnTouchListener listener = new DeleteKeyOnTouchListener(ime);
        listener.setIME(ime);
        backspace.setOnTouchListener(listener);

        // The touch times use uptimeMillis, the same clock the main looper's delays run on.
        final long now = SystemClock.uptimeMillis();
        backspace.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("hello worl", ime.field.getText().toString());

        // Held for 400 ms: it repeats from the long-press time (300 ms) every 50 ms: 3 more deletes.
        ShadowLooper.idleMainLooper(300 + 2 * 50, TimeUnit.MILLISECONDS);
        assertEquals("hello w", ime.field.getText().toString());

        // The up event ends the hold. The looper then runs 500 ms more, ten repeat periods, and
        // the text must not change.
        backspace.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("hello w", ime.field.getText().toString());
    }
}
