package app.jalbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.jalbedor.browser.presentation.screen.BrowserWebView;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.sdk.MochaSdk;

import app.ime.bridge.ToolbarItem;
import browser.keyboard.JsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The keyboard toolbar's browser button, tapped as the user taps it, opens the in-keyboard browser. */
@RunWith(RobolectricTestRunner.class)
public class JalbedorBrowserButtonTest {
    private View input;

    /** Starts the keyboard in a shown window and taps the toolbar's browser button; returns the button. */
    private ToolbarItem tapBrowserButton() throws Exception {
        CalsaraIME ime = ImeTestStart.create();
        EditText field = new EditText(ime);
        EditorInfo info = new EditorInfo();
        input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        // The keyboard's input view, shown on screen in a window of its own
        ImeTestStart.show(input);

        ToolbarView toolbar = input.findViewById(R.id.toolbar);
        ToolbarItem browser = null;
        for (ToolbarItem item : toolbar.getButtons()) {
            if (item instanceof JalbedorBrowserButton) browser = item;
        }
        assertNotNull(browser);
        int index = toolbar.getButtons().indexOf(browser);
        if (toolbar.getHiddenButtons().contains(browser)) {
            ToolbarView.onButtonClicked(browser);
        } else {
            toolbar.shownViews.get(index).performClick();
        }
        ImeTestStart.idle();
        return browser;
    }

    @Test
    public void browserButtonOpensTheBrowserOnItsHomePage() throws Exception {
        ToolbarItem browser = tapBrowserButton();

        BrowserWebView webView = ImeTestStart.find(input.getRootView(), BrowserWebView.class);
        assertNotNull(webView);
        String home = MochaSdk.Config().getIkbSearchUrlFormat();
        assertEquals(home != null ? home : "https://www.google.com/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(browser.visible);
    }

    @Test
    public void backAndForwardButtonsMoveThroughThePages() throws Exception {
        tapBrowserButton();
        BrowserWebView webView = ImeTestStart.find(input.getRootView(), BrowserWebView.class);
        ShadowWebView page = shadowOf(webView);
        String home = page.getLastLoadedUrl();
        // The engine's history, which the shadow web view keeps only by hand
        page.pushEntryToHistory(home);
        // A link on the page: the browser's client keeps web links in the browser, and the engine loads it
        String link = "https://example.com/article";
        assertFalse(webView.getWebViewClient().shouldOverrideUrlLoading(webView, link));
        webView.loadUrl(link);
        page.pushEntryToHistory(link);
        webView.getWebViewClient().onPageFinished(webView, link);
        ImeTestStart.idle();

        View back = input.getRootView().findViewById(R.id.back_button);
        View forward = input.getRootView().findViewById(R.id.forward_button);
        back.performClick();
        assertEquals(home, webView.getUrl());
        forward.performClick();
        assertEquals(link, webView.getUrl());
    }

    @Test
    public void textTypedIntoAPageFieldGoesToThePage() throws Exception {
        tapBrowserButton();
        BrowserWebView webView = ImeTestStart.find(input.getRootView(), BrowserWebView.class);
        // The page's focus script tells the bridge that a text field was tapped
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("JSBridge");
        bridge.beginInput();
        ImeTestStart.idle();

        ImeTestStart.layout(input);
        ImeTestStart.tap(input, 'h');
        ImeTestStart.idle();

        assertTrue(shadowOf(webView).getLastEvaluatedJavascript(), "onTextAdded(\"h\")".equalsIgnoreCase(shadowOf(webView).getLastEvaluatedJavascript()));
    }
}
