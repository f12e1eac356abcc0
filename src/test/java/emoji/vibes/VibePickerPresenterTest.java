/*
 * Drives the emoji panel through its search, its long-press variant popup, its section bar and its
 * own backspace. Each test opens a fresh IME over an EditText that starts with the given text.
 * openPanel also plants the field's connection as the IME's started one, so that both the panel's
 * commits and the typed search reach the input. grid and laidOut measure lists by hand so that
 * their children exist. ImeTestStart.idle() after each action lets posted work finish before
 * anything is checked.
 */
package emoji.vibes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;

import app.ime.bridge.ScreenNavigator;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The emoji panel's search, variants popup, section bar and backspace, over a text field. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VibePickerPresenterTest {
    private static final String THUMBS_UP = "\uD83D\uDC4D";
    private CalsaraIME ime;
    private EditText field;

    /** Opens the panel from the toolbar (as EmojiPanelTest), the field also being the started connection. */
    private VibePickerPresenter openPanel(String text) throws Exception {
        ime = ImeTestStart.create();
        field = new EditText(ime);
        field.setText(text);
        // The caret sits at the end, so a commit appends and a backspace removes the last
        // character.
        field.setSelection(text.length());
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        // Sets the private field by reflection so the IME treats this connection as the started
        // one; ReflectionHelpers throws if the field name no longer exists.
        ReflectionHelpers.setField(ime, "mStartedInputConnection", connection);
        View input = ImeTestStart.bind(ime, connection, info);
        ToolbarView toolbar = input.findViewById(R.id.toolbar);
        int emoji = 0;
        while (!"emoji".equals(toolbar.getButtons().get(emoji).id)) emoji++;
        toolbar.shownViews.get(emoji).performClick();
        ImeTestStart.idle();
        return (VibePickerPresenter) ((ScreenNavigator) ime.getNavigator()).peekScreen();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // An exact 1080 by 800 size forces a layout pass, so children are available to getChildAt
        // and performClick.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        return list;
    }

    private static RecyclerView grid(VibePickerPresenter panel) {
        // The grid is laid out again on every call, so after its list changes the children reflect
        // the new contents.
        return laidOut(((VibesPresenter) panel.view).emojiScreenViewHandler.getBinding().vibes);
    }

    /** Focuses the search field and types the query on the keyboard. */
    private void search(VibePickerPresenter panel, String query) throws Exception {
        // Focusing the search field sends the typing there instead of to the editor field; idling
        // lets the focus change apply before any key is sent.
        panel.view.getSearchField().requestFocus();
        ImeTestStart.idle();
        // Each char is sent as its code with NOT_A_COORDINATE for both touch coordinates.
        for (char c : query.toCharArray()) ime.onCodeInput(c, Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, false);
        ImeTestStart.idle();
    }

    /** The position of the grid's first emoji that starts with the thumbs-up. */
    private static int thumbsUp(RecyclerView grid) {
        List<?> items = ((VibesEmojisAdapter) grid.getAdapter()).getCurrentList();
        // Returns the first match; the callers assume this position is among the laid-out children
        // when they call getChildAt.
        for (int i = 0; i < items.size(); i++) if (((EmojiItemState) items.get(i)).emoji.startsWith(THUMBS_UP)) return i;
        throw new AssertionError("no thumbs-up in " + items);
    }

    @Test
    public void searchShowsMatchingEmojisAndAPickedOneIsCommitted() throws Exception {
        VibePickerPresenter panel = openPanel("");
        search(panel, "thumbs");

        RecyclerView grid = grid(panel);
        int position = thumbsUp(grid);
        grid.getChildAt(position).performClick();
        ImeTestStart.idle();

        // The item was matched by prefix, so the committed text may be longer than THUMBS_UP
        // itself.
        assertTrue(field.getText().toString().startsWith(THUMBS_UP));
    }

    @Test
    public void aPickedSkinToneVariantIsCommittedAndKept() throws Exception {
        VibePickerPresenter panel = openPanel("");
        search(panel, "thumbs");
        RecyclerView grid = grid(panel);
        // A long click opens the variants popup instead of committing.
        grid.getChildAt(thumbsUp(grid)).performLongClick();
        ImeTestStart.idle();

        EmojiScreenViewHandler handler = ((VibesPresenter) panel.view).emojiScreenViewHandler;
        // The popup's content holds the row of variant cells as its first child; the loop below
        // scans it for the medium text and has no bound other than finding it.
        ViewGroup row = (ViewGroup) ((ViewGroup) handler.popupManager.primaryPopup.getContentView()).getChildAt(0);
        String medium = THUMBS_UP + "\uD83C\uDFFD";
        int cell = 0;
        while (!medium.equals(((android.widget.TextView) row.getChildAt(cell)).getText().toString())) cell++;
        row.getChildAt(cell).performClick();
        ImeTestStart.idle();

        assertEquals(medium, field.getText().toString());
        EmojiRepository2 repo = (EmojiRepository2) ReflectionHelpers.getField(panel, "emojiRepo");
        // Picking the medium variant is expected to store 3 under EMOJI_SKIN_TONE; the default of
        // -1 would mark a missing value.
        assertEquals(3, repo.getEmojiSkinTonePrefs().getInt("EMOJI_SKIN_TONE", -1));
    }

    @Test
    public void theSectionBarJumpsToACategory() throws Exception {
        VibePickerPresenter panel = openPanel("");
        EmojiScreenViewHandler handler = ((VibesPresenter) panel.view).emojiScreenViewHandler;
        // The first emoji before the jump, kept to show that the grid's contents changed.
        Object first = ((EmojiItemState) ((VibesEmojisAdapter) grid(panel).getAdapter()).getCurrentList().get(0)).emoji;

        // The fourth cell of the laid-out section bar is tapped, and panel.sections index 3 is
        // then expected to be the selected one.
        laidOut(handler.binding2.sections).getChildAt(3).performClick();
        ImeTestStart.idle();

        assertEquals(panel.sections.get(3), panel.selectedSection);
        List<?> shown = ((VibesEmojisAdapter) grid(panel).getAdapter()).getCurrentList();
        // The grid shows exactly the presenter's suggestions list, and its first item differs from
        // the one shown before.
        assertEquals(panel.suggestions, shown);
        assertNotEquals(first, ((EmojiItemState) shown.get(0)).emoji);
    }

    @Test
    public void thePanelsBackspaceDeletesFromTheField() throws Exception {
        VibePickerPresenter panel = openPanel("ab");
        View backspace = ((VibesPresenter) panel.view).emojiScreenViewHandler.binding2.bottomRightImage;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at point (5, 5) inside the view make a short press rather
        // than a held one.
        backspace.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        backspace.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ImeTestStart.idle();

        // One delete from ab with the caret at the end leaves a.
        assertEquals("a", field.getText().toString());
    }
}
