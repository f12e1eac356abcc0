package app.di;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;
import com.qualeren.sdk.SdkTestStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A typed word with an entry in emojis-inverse.json gets its emoji in the suggestion strip, and a
 * tap on it commits the emoji (native graphics, so that Paint.hasGlyph sees the emoji font).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiSuggestionHandlerTest {
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void tap(final MainKeyboardView view, final int code) {
        final Key key = view.getKeyboard().getKey(code);
        final float x = key.x + key.width / 2f;
        final float y = key.y + key.height / 2f;
        final long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void typedWordOffersItsEmojiAndATapCommitsIt() throws Exception {
        SdkTestStart.start();
        final CalsaraIME ime = Robolectric.buildService(CalsaraIME.class).create().get();
        final EditText field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        final EditorInfo info = new EditorInfo();
        ime.setReplacedInputConnection(field.onCreateInputConnection(info));
        ime.setReplacedEditorInfo(info);
        final View input = ime.onCreateInputView();
        ime.setInputView(input);
        ime.onStartInputView(info, false);
        input.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        input.layout(0, 0, 1080, input.getMeasuredHeight());
        idle();

        final MainKeyboardView keyboard = input.findViewById(R.id.keyboard_view);
        for (final char c : "pizza".toCharArray()) tap(keyboard, c);
        idle();

        final ViewGroup emojis = input.findViewById(R.id.emojis_strip);
        assertEquals(View.VISIBLE, emojis.getVisibility());
        final TextView pizza = (TextView) emojis.getChildAt(0);
        assertEquals("\uD83C\uDF55", pizza.getText().toString());
        pizza.performClick();
        idle();
        assertEquals("\uD83C\uDF55 ", field.getText().toString());
    }
}
