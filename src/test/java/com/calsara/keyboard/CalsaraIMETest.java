package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;
import com.qualeren.sdk.SdkTestStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The manifest's keyboard service, created as the system creates it (initApp, then MochaIME's
 * graph), bound to one text field through its own replaced connection, typed on through the keys
 * of its own input view.
 */
@RunWith(RobolectricTestRunner.class)
public class CalsaraIMETest {
    private CalsaraIME ime;
    private EditText field;
    private MainKeyboardView keyboardView;
    private final AtomicInteger editorAction = new AtomicInteger(-1);

    @Before
    public void setUp() throws Exception {
        SdkTestStart.start();
        ime = Robolectric.buildService(CalsaraIME.class).create().get();
        field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        field.setImeOptions(EditorInfo.IME_ACTION_SEND);
        field.setOnEditorActionListener((v, actionId, event) -> {
            editorAction.set(actionId);
            return true;
        });
        EditorInfo info = new EditorInfo();
        ime.setReplacedInputConnection(field.onCreateInputConnection(info));
        ime.setReplacedEditorInfo(info);
        View input = ime.onCreateInputView();
        ime.setInputView(input);
        ime.onStartInputView(info, false);
        input.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        input.layout(0, 0, 1080, input.getMeasuredHeight());
        ShadowLooper.idleMainLooper();
        keyboardView = input.findViewById(R.id.keyboard_view);
        assertNotNull(keyboardView.getKeyboard());
    }

    /** Taps the key that sends the code, through the keyboard view's touch handling. */
    private void tap(final int code) {
        Key key = keyboardView.getKeyboard().getKey(code);
        if (key == null) key = keyboardView.getKeyboard().getKey(Character.toUpperCase(code));
        final float x = key.x + key.width / 2f;
        final float y = key.y + key.height / 2f;
        final long now = SystemClock.uptimeMillis();
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private void type(final String text) {
        for (final char c : text.toCharArray()) tap(c);
    }

    @Test
    public void typingThroughTheKeyboardEditsTheField() {
        type("hi");
        tap(Constants.CODE_SHIFT);
        type("ab");
        tap(Constants.CODE_DELETE);
        assertEquals("HiA", field.getText().toString());
        tap(Constants.CODE_ENTER);
        assertEquals(EditorInfo.IME_ACTION_SEND, editorAction.get());
    }
}
