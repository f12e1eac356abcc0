/*
 * Attaches MaxLengthTextWatcher to an EditText, with an IntRef for the selection, and checks that
 * the text is capped at 1000 characters.
 */
package app.textlimit;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import kotlin.jvm.internal.Ref;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaxLengthTextWatcherTest {
    @Test
    public void chatInputIsCutToOneThousandCharacters() {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        Ref.IntRef selection = new Ref.IntRef();
        input.addTextChangedListener(new MaxLengthTextWatcher(input, selection));

        // 999 characters are under the cap and kept whole.
        input.setText("a".repeat(999));
        assertEquals(999, input.getText().length());

        // Appending "bcd" to 999 characters makes 1002. The watcher keeps the first 1000: 999 "a"
        // followed by "b", with "cd" dropped and the cursor left at 999.
        input.getText().append("bcd");
        assertEquals(1000, input.getText().length());
        assertEquals("a".repeat(999) + "b", input.getText().toString());
        assertEquals(999, input.getSelectionStart());
    }
}
