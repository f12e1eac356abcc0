package app.di;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A typed word with an entry in emojis-inverse.json gets its emoji in the suggestion strip, and a
 * tap on it commits the emoji (native graphics, so that Paint.hasGlyph sees the emoji font).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiSuggestionHandlerTest {
    @Test
    public void typedWordOffersItsEmojiAndATapCommitsIt() throws Exception {
        CalsaraIME ime = ImeTestStart.create();
        EditText field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);

        for (char c : "pizza".toCharArray()) ImeTestStart.tap(input, c);
        ImeTestStart.idle();

        ViewGroup emojis = input.findViewById(R.id.emojis_strip);
        assertEquals(View.VISIBLE, emojis.getVisibility());
        TextView pizza = (TextView) emojis.getChildAt(0);
        assertEquals("\uD83C\uDF55", pizza.getText().toString());
        pizza.performClick();
        ImeTestStart.idle();
        assertEquals("\uD83C\uDF55 ", field.getText().toString());
    }
}
