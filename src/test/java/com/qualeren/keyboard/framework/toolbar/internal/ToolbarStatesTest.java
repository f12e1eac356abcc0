/*
 * Each test starts from a keyboard bound to a single-line text field whose action is Send, with a
 * listener that consumes the action. Both the system clipboard and the SDK clipboard are emptied
 * first, so the toolbar opens in ButtonsState. Keys are tapped through the real keyboard view, and
 * after each tap the service is told the field's new selection. The tests follow the state from
 * buttons to suggestions and back. They also follow it from a copied clip, either the system's or
 * one set through MochaSdk, to the clipboard chip, which pastes and returns to buttons.
 */
package com.qualeren.keyboard.framework.toolbar.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;
import com.qualeren.sdk.MochaSdk;

import app.ime.bridge.ButtonsState;
import app.ime.bridge.ClipboardState;
import app.ime.bridge.SuggestionsState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The toolbar's states as the keyboard goes through them over a text field. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarStatesTest {
    private CalsaraIME ime;
    private EditText field;
    private ToolbarView toolbar;
    private MainKeyboardView keyboardView;
    private ClipboardManager clipboard;

    @Before
    public void showKeyboard() throws Exception {
        // The system clipboard is emptied before create and the SDK one after it, so no earlier
        // test's clip leaves the toolbar in ClipboardState.
        clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.clearPrimaryClip();
        ime = ImeTestStart.create();
        MochaSdk.Clipboard().clear();
        field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        field.setImeOptions(EditorInfo.IME_ACTION_SEND);
        field.setOnEditorActionListener((v, actionId, event) -> true);
        EditorInfo info = new EditorInfo();
        View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        toolbar = input.findViewById(R.id.toolbar);
        keyboardView = input.findViewById(R.id.keyboard_view);
    }

    /** Taps the key through the keyboard view, then tells the keyboard the field's new selection, as the system does. */
    private void tap(int code) throws InterruptedException {
        // The key is looked up by its code in the current keyboard; a code missing from the layout
        // gives null, and the next line throws.
        Key key = keyboardView.getKeyboard().getKey(code);
        // Touches the key's centre, with down and up 50 ms apart, so the gesture reads as a tap.
        float x = key.x + key.width / 2f;
        float y = key.y + key.height / 2f;
        long now = SystemClock.uptimeMillis();
        // The cursor is read before the tap, because the field's selection has already moved by
        // the time onUpdateSelection is called.
        int before = field.getSelectionStart();
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Passes the old cursor, the new selection and the composing span. BaseInputConnection
        // reports -1 for both ends of the span when nothing is composing.
        ime.onUpdateSelection(before, before, field.getSelectionStart(), field.getSelectionEnd(),
                BaseInputConnection.getComposingSpanStart(field.getText()),
                BaseInputConnection.getComposingSpanEnd(field.getText()));
        ImeTestStart.idle();
    }

    /**
     * Visibility is checked only on the matching TextView and not on its parents, so a visible
     * label under a hidden group still matches.
     */
    private static TextView shownText(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aFieldOpensWithTheButtons() {
        // Compared with INSTANCE, so the buttons state is one shared object.
        assertEquals(ButtonsState.INSTANCE, toolbar.getState());
        assertEquals(View.VISIBLE, toolbar.shownViews.get(0).getVisibility());
    }

    @Test
    public void typingAWordShowsTheSuggestionStripAndSendingItGoesBackToTheButtons() throws Exception {
        tap('h');
        tap('i');
        assertEquals("hi", field.getText().toString());
        // Two letters are enough for the suggestion strip to replace the buttons.
        assertEquals(SuggestionsState.INSTANCE, toolbar.getState());
        assertEquals(View.VISIBLE, toolbar.getSuggestionsView().getVisibility());

        // Enter on this Send field, whose action the listener consumes, takes the toolbar back to
        // its buttons.
        tap(Constants.CODE_ENTER);
        assertEquals(ButtonsState.INSTANCE, toolbar.getState());
        assertEquals(View.VISIBLE, toolbar.shownViews.get(0).getVisibility());
    }

    @Test
    public void copiedTextShowsTheClipboardChipAndTappingItPastes() throws Exception {
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "copied words"));
        ImeTestStart.idle();
        // For a system clip, the chip shows the clip's text, not its "copied" label, so the shown
        // and pasted strings are the same.
        chipPastes("copied words", "copied words");
    }

    @Test
    public void aClipOfferedThroughTheSdkShowsTheChipAndTappingItPastes() throws Exception {
        // An SDK clip carries a separate label and text: the chip shows "A coupon", but a tap
        // pastes "SAVE10".
        MochaSdk.Clipboard().setClipboard("A coupon", "SAVE10");
        ImeTestStart.idle();
        chipPastes("A coupon", "SAVE10");
    }

    /** The toolbar shows the clipboard chip with the label; a tap on it pastes the text and the buttons come back. */
    private void chipPastes(String label, String pasted) throws InterruptedException {
        // Checked by type, as the clipboard state is not compared with a single INSTANCE the way
        // the other states are.
        assertTrue(toolbar.getState() instanceof ClipboardState);
        // Only the toolbar's subtree is searched, so a matching text elsewhere in the keyboard
        // does not count.
        TextView chip = shownText(toolbar, label);
        assertNotNull(chip);

        chip.performClick();
        ImeTestStart.idle();
        assertEquals(pasted, field.getText().toString());
        // After the paste, the state returns to the shared buttons object.
        assertEquals(ButtonsState.INSTANCE, toolbar.getState());
    }
}
