/*
 * Checks that the share item of a text selection's action mode reports the share through its
 * callback and starts a chooser that wraps a send intent carrying only the selected text.
 */
package app.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SelectionActionCallbackTest {
    @Test
    public void shareItemSharesTheSelectedText() {
        Application app = RuntimeEnvironment.getApplication();
        TextView text = new TextView(app);
        text.setTextIsSelectable(true);
        text.setText("hello shared world");
        // Characters 6 to 12 of "hello shared world" cover "shared", which is the text the send
        // intent must carry.
        Selection.setSelection((Spannable) text.getText(), 6, 12);
        int[] shares = {0};
        // Only the second lambda counts calls; the other three do nothing, so a count of 1 ties
        // the share item to that hook.
        SelectionActionCallback callback = new SelectionActionCallback(text,
                () -> Unit.INSTANCE, () -> { shares[0]++; return Unit.INSTANCE; },
                () -> Unit.INSTANCE, () -> Unit.INSTANCE);

        // A null action mode is passed, so the share path must not need it; true means the click
        // was handled.
        assertTrue(callback.onActionItemClicked(null, new RoboMenuItem(android.R.id.shareText)));

        assertEquals(1, shares[0]);
        Intent chooser = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("shared", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
