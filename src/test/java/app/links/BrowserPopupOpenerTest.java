package app.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calsara.keyboard.CalsaraIME;
import com.jalbedor.browser.presentation.screen.BrowserWebView;
import com.qualeren.sdk.SdkTestStart;

import app.di2.ComponentHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A link opened in the keyboard (portrait) loads in the in-keyboard browser popup over the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class BrowserPopupOpenerTest {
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

    @Test
    public void linkLoadsInTheKeyboardBrowser() throws Exception {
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
        if (input.getParent() != null) ((ViewGroup) input.getParent()).removeView(input);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(input);
        idle();

        String link = "https://example.com/article";
        // LinkOpener's in-keyboard branch, which the browser button's component set up
        InKeyboardBrowser.opener.invoke(ComponentHolder.component.context, link);
        idle();

        BrowserWebView webView = findWebView(input.getRootView());
        assertNotNull(webView);
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
    }
}
