/*
 * Drives the toolbar inside a keyboard that has been created and bound. Each test calls
 * showKeyboard itself, so it can first arrange the clipboard or screen size. One test follows the
 * clipboard button from disabled, to enabled, to pasting. Two run on a screen 150dp wide so that
 * buttons overflow into the expanded grid opened by the more button. The last compares the pixels
 * of a grid icon with those of its drawable resource.
 */
package com.qualeren.keyboard.framework.toolbar.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;

import app.ime.bridge.ToolbarItem;
import com.qualeren.keyboard.framework.internal.buttons.expand.ExpandedButtonView;
import app.toolbar2.ClipboardToolbarButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The toolbar's jobs, driven in the keyboard as the system shows it. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarJobsTest {
    private CalsaraIME ime;
    private EditText field;
    private ToolbarView toolbar;
    private View input;

    /**
     * Sets all four fields. It must run before any step that reads them, and after any clipboard
     * or configuration setup the test needs at start.
     */
    private void showKeyboard() throws Exception {
        ime = ImeTestStart.create();
        field = new EditText(ime);
        EditorInfo info = new EditorInfo();
        input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        toolbar = input.findViewById(R.id.toolbar);
    }

    private static void idle() throws InterruptedException {
        ImeTestStart.idle();
    }

    @Test
    public void clipboardButtonIsDisabledWhileEmptyAndPastesTheClipboardText() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Cleared before the keyboard starts, so the button begins with nothing to paste.
        clipboard.clearPrimaryClip();
        showKeyboard();
        ClipboardToolbarButton button = null;
        // Keeps the last ClipboardToolbarButton among the toolbar's buttons; if there is none, the
        // next assertion fails.
        for (ToolbarItem item : toolbar.getButtons()) {
            if (item instanceof ClipboardToolbarButton) {
                button = (ClipboardToolbarButton) item;
            }
        }
        assertNotNull(button);
        assertFalse(button.enabled);

        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "pasted words"));
        // idle lets the keyboard react to the new clip before enabled is read.
        idle();
        assertTrue(button.enabled);

        // The click goes through ToolbarView's static handler with the item, not through a view,
        // so the button need not be on screen.
        ToolbarView.onButtonClicked(button);
        assertEquals("pasted words", field.getText().toString());
    }

    /** A narrow screen, where the configured buttons do not all fit the toolbar row. */
    @Test
    @Config(qualifiers = "w150dp-h400dp")
    public void moreButtonOpensTheExpandedGridAndBackReturns() throws Exception {
        showKeyboard();
        // Put on a shown window, as in the other tests, so that layout and posted work run before
        // the hidden list is read.
        ImeTestStart.show(input);
        assertFalse(toolbar.getHiddenButtons().isEmpty());
        View more = toolbar.getExpandButtonView();
        assertNotNull(more);

        more.performClick();
        idle();
        assertTrue(toolbar.expandButton.expanded);
        // The grid is searched from the root view, not the input view, since it may sit outside
        // the input view's own tree.
        View grid = input.getRootView().findViewById(R.id.buttons);
        assertNotNull(grid);
        // The grid's adapter holds one tile per hidden button.
        assertEquals(toolbar.getHiddenButtons().size(),
                ((androidx.recyclerview.widget.RecyclerView) grid).getAdapter().getItemCount());
        // each tile reads the label that its button names, not the feature's analytics name
        List<String> labels = new ArrayList<>();
        // Reads only the children the RecyclerView has laid out; the expected list shows that all
        // eight are present, in order, on this screen.
        for (int i = 0; i < ((ViewGroup) grid).getChildCount(); i++) {
            labels.add(((ExpandedButtonView) ((ViewGroup) grid).getChildAt(i)).getTitle());
        }
        assertEquals(List.of("GIFs", "Stickers", "Themes", "Clipboard", "Browser", "Assistant", "Voice", "Social"), labels);

        // The same more view both opens and closes the grid.
        more.performClick();
        idle();
        assertFalse(toolbar.expandButton.expanded);
    }

    /** A grid tile draws its icon in the theme colour only when its button asks for the tint. */
    @Test
    @Config(qualifiers = "w150dp-h400dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGridTileWhoseButtonAsksForNoTintShowsItsIconInItsOwnColours() throws Exception {
        showKeyboard();
        ImeTestStart.show(input);
        toolbar.getExpandButtonView().performClick();
        idle();
        // The first tile of the grid; its title is checked to be GIFs before its icon is compared.
        ExpandedButtonView gifs = (ExpandedButtonView) ((ViewGroup) input.getRootView().findViewById(R.id.buttons)).getChildAt(0);
        assertEquals("GIFs", gifs.getTitle());
        Drawable icon = gifs.getIcon();
        Drawable own = ime.getDrawable(R.drawable.mocha_vibes_gifs);
        // sameAs compares size, config and every pixel, so any tint on the tile's icon shows up as
        // a difference. The NATIVE graphics mode makes drawing produce real pixels.
        assertTrue(drawn(own).sameAs(drawn(icon)));
    }

    private static Bitmap drawn(Drawable drawable) {
        // createBitmap throws on a width or height of 0 or less, so a drawable with no intrinsic
        // size (-1) fails here.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
