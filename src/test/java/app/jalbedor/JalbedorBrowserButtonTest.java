package app.jalbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Rect;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.calsara.keyboard.KeyboardOnScreen;
import com.jalbedor.browser.presentation.screen.BrowserWebView;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.SdkTestStart;

import app.ime.bridge.ToolbarItem;
import browser.keyboard.JsBridge;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import start.AndroidHost;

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

    /**
     * The engine's part that Robolectric's web view leaves out (its view delegate does nothing): the page takes
     * the frame that its parent lays it out in, and a page whose load finished reports 100 %.
     */
    @Implements(WebView.class)
    public static class LoadedPage extends ShadowWebView {
        @RealObject private WebView page;

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            return reflector(PageFrame.class, page).setFrame(left, top, right, bottom);
        }

        @Implementation
        protected int getProgress() {
            return 100;
        }
    }

    /** View's own setFrame, which the engine calls for the page. */
    @ForType(View.class)
    interface PageFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }

    /**
     * The started app's keyboard at its own height over a field: the browser shows its buttons side by side
     * over a page of real size, and its back and home buttons, touched, act on the page.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(application = CalsaraApplication.class, qualifiers = "w360dp-h640dp-xxhdpi", shadows = LoadedPage.class)
    public void theBrowserShowsItsButtonsOverThePageAndGoesBackAndHome() throws Exception {
        SdkTestStart.pointAtServers();
        AndroidHost.networkUp(RuntimeEnvironment.getApplication());
        AndroidHost.runWork(RuntimeEnvironment.getApplication());
        AndroidHost.settle(RuntimeEnvironment.getApplication(), Duration.ofSeconds(20));
        KeyboardOnScreen keyboard = new KeyboardOnScreen(InputType.TYPE_CLASS_TEXT);
        keyboard.tapToolbarButton(JalbedorBrowserButton.class);
        BrowserWebView webView = ImeTestStart.find(keyboard.input, BrowserWebView.class);
        ShadowWebView page = shadowOf(webView);
        String home = page.getLastLoadedUrl();
        // The engine's history, which the shadow web view keeps only by hand; two links followed on the pages
        page.pushEntryToHistory(home);
        page.performSuccessfulPageLoadClientCallbacks();
        for (String link : new String[] {"https://example.com/first", "https://example.com/second"}) {
            webView.loadUrl(link);
            page.pushEntryToHistory(link);
            ImeTestStart.idle();
        }
        keyboard.screenshot("JalbedorBrowserButtonTest-browser");

        Rect back = KeyboardOnScreen.onScreen(keyboard.input.findViewById(R.id.back_button));
        Rect refresh = KeyboardOnScreen.onScreen(keyboard.input.findViewById(R.id.refresh_button));
        Rect homeButton = KeyboardOnScreen.onScreen(keyboard.input.findViewById(R.id.home_button));
        Rect shown = KeyboardOnScreen.onScreen(webView);
        assertTrue(back + " " + refresh + " " + homeButton, back.width() > 0 && back.right <= refresh.left && refresh.right <= homeButton.left);
        assertTrue(shown + " under " + back, shown.top >= back.bottom && shown.width() == 1080 && shown.height() > 300);

        keyboard.touch(keyboard.input.findViewById(R.id.back_button));
        assertEquals("https://example.com/first", webView.getUrl());
        keyboard.touch(keyboard.input.findViewById(R.id.home_button));
        assertEquals(home, page.getLastLoadedUrl());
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
