package browser.keyboard;

import android.webkit.JavascriptInterface;

import checks.NullChecks;

import com.jalbedor.browser.presentation.screen.BrowserWebView;

import app.links.CoroutineLaunchKt;

import scopes.TaskScope;

import text.StringChecks;

/** Receives the calls of the injected page scripts and handles them on the main scope. */
public final class JsBridge {
    public final BrowserWebView webView;
    public final KeyboardHandler keyboardHandler;
    public final TaskScope mainScope;

    public JsBridge(final BrowserWebView webView, final KeyboardHandler keyboardHandler, final TaskScope mainScope) {
        NullChecks.checkParameter(webView, "webView");
        NullChecks.checkParameter(keyboardHandler, "keyboardHandler");
        NullChecks.checkParameter(mainScope, "mainScope");
        this.webView = webView;
        this.keyboardHandler = keyboardHandler;
        this.mainScope = mainScope;
    }

    @JavascriptInterface
    public final void beginInput() {
        CoroutineLaunchKt.launch$default(this.mainScope, null, new BeginInputAction(this, null), 3);
    }

    @JavascriptInterface
    public final void endInput(final String text) {
        // The focus script always passes a string, using an empty one for missing values.
        NullChecks.checkParameter(text, "text");
        CoroutineLaunchKt.launch$default(this.mainScope, null, new EndInputAction(this, text, null), 3);
    }

    @JavascriptInterface
    public final void onSubmit() {
        CoroutineLaunchKt.launch$default(this.mainScope, null, new SubmitAction(this, null), 3);
    }

    @JavascriptInterface
    public final void onUrlChanged(final String url) {
        NullChecks.checkParameter(url, "url");
        // Only http and https addresses are opened in the web view.
        if (!StringChecks.startsWith(url, "https://", false) && !StringChecks.startsWith(url, "http://", false)) {
            return;
        }
        CoroutineLaunchKt.launch$default(this.mainScope, null, new UrlChangedAction(this, url, null), 3);
    }
}
