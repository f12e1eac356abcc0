package app.jalbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraIME;
import com.jalbedor.browser.presentation.screen.BrowserWebView;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.SdkTestStart;

import app.ime.bridge.ToolbarItem;
import browser.keyboard.JsBridge;
import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** The keyboard toolbar's browser button, tapped as the user taps it, opens the in-keyboard browser. */
@RunWith(RobolectricTestRunner.class)
public class JalbedorBrowserButtonTest {
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static BrowserWebView findWebView(View view) {
        if (view instanceof BrowserWebView) return (BrowserWebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BrowserWebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the keyboard in a shown window and taps the toolbar's browser button; returns the button. */
    private static ToolbarItem tapBrowserButton(View[] inputOut) throws Exception {
        SdkTestStart.start();
        CalsaraIME ime = Robolectric.buildService(CalsaraIME.class).create().get();
        EditText field = new EditText(ime);
        EditorInfo info = new EditorInfo();
        ime.setReplacedInputConnection(field.onCreateInputConnection(info));
        ime.setReplacedEditorInfo(info);
        View input = ime.onCreateInputView();
        ime.setInputView(input);
        ime.onStartInputView(info, false);
        ime.onWindowShown();
        // The keyboard's input view, shown on screen in a window of its own
        if (input.getParent() != null) ((ViewGroup) input.getParent()).removeView(input);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(input);
        idle();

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
        idle();
        inputOut[0] = input;
        return browser;
    }

    @Test
    public void browserButtonOpensTheBrowserOnItsHomePage() throws Exception {
        View[] input = new View[1];
        ToolbarItem browser = tapBrowserButton(input);

        BrowserWebView webView = findWebView(input[0].getRootView());
        assertNotNull(webView);
        String home = MochaSdk.Config().getIkbSearchUrlFormat();
        assertEquals(home != null ? home : "https://www.google.com/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(browser.visible);
    }

    @Test
    public void backAndForwardButtonsMoveThroughThePages() throws Exception {
        View[] input = new View[1];
        tapBrowserButton(input);
        BrowserWebView webView = findWebView(input[0].getRootView());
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
        idle();

        View back = input[0].getRootView().findViewById(R.id.back_button);
        View forward = input[0].getRootView().findViewById(R.id.forward_button);
        back.performClick();
        assertEquals(home, webView.getUrl());
        forward.performClick();
        assertEquals(link, webView.getUrl());
    }

    @Test
    public void textTypedIntoAPageFieldGoesToThePage() throws Exception {
        View[] input = new View[1];
        tapBrowserButton(input);
        BrowserWebView webView = findWebView(input[0].getRootView());
        // The page's focus script tells the bridge that a text field was tapped
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("JSBridge");
        bridge.beginInput();
        idle();

        input[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        input[0].layout(0, 0, 1080, input[0].getMeasuredHeight());
        MainKeyboardView keyboardView = input[0].findViewById(R.id.keyboard_view);
        Key key = keyboardView.getKeyboard().getKey('h');
        if (key == null) key = keyboardView.getKeyboard().getKey('H');
        float x = key.x + key.width / 2f;
        float y = key.y + key.height / 2f;
        long now = SystemClock.uptimeMillis();
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();

        assertTrue(shadowOf(webView).getLastEvaluatedJavascript(), "onTextAdded(\"h\")".equalsIgnoreCase(shadowOf(webView).getLastEvaluatedJavascript()));
    }
}
