/*
 * Opens a link through the in-keyboard opener and checks that it loads in a browser web view shown
 * over the keyboard. The IME is created, bound to an EditText's input connection and shown. The
 * opener is then invoked with the component context, and the work it posts is allowed to run.
 */
package app.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.jalbedor.browser.presentation.screen.BrowserWebView;

import app.di2.ComponentHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A link opened in the keyboard (portrait) loads in the in-keyboard browser popup over the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class BrowserPopupOpenerTest {
    @Test
    public void linkLoadsInTheKeyboardBrowser() throws Exception {
        CalsaraIME ime = ImeTestStart.create();
        EditText field = new EditText(ime);
        EditorInfo info = new EditorInfo();
        // The view that bind returns is the IME's input view, and its root view is searched for
        // the browser afterwards.
        View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        ImeTestStart.show(input);

        String link = "https://example.com/article";
        // LinkOpener's in-keyboard branch, which the browser button's component set up
        InKeyboardBrowser.opener.invoke(ComponentHolder.component.context, link);
        // Lets the opener's posted work finish before the view tree is inspected.
        ImeTestStart.idle();

        // Searches the whole window under the input view, because the popup sits over the keyboard
        // rather than inside it.
        BrowserWebView webView = ImeTestStart.find(input.getRootView(), BrowserWebView.class);
        assertNotNull(webView);
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
    }
}
