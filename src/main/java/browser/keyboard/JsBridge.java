/*
 * Exposes the methods the injected page scripts call as window.JSBridge. None of them touches a
 * view itself: each one launches a matching action on the stored main scope, where
 * BeginInputAction, EndInputAction, SubmitAction and UrlChangedAction do the view and keyboard
 * work.
 */
package browser.keyboard;

import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;

import com.jalbedor.browser.presentation.screen.BrowserWebView;

import app.links.CoroutineLaunchKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.text.StringsKt;

/** Receives the calls of the injected page scripts and handles them on the main scope. */
public final class JsBridge {
    public final BrowserWebView webView;
    public final KeyboardHandler keyboardHandler;
    /**
     * Scope every action is launched on; the actions change views, so it has to run on the main
     * thread.
     */
    public final CoroutineScope mainScope;

    public JsBridge(final BrowserWebView webView, final KeyboardHandler keyboardHandler, final CoroutineScope mainScope) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(keyboardHandler, "keyboardHandler");
        Intrinsics.checkNotNullParameter(mainScope, "mainScope");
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
        // The focus script sends '' rather than null for an element without a value, so this check
        // passes for it.
        Intrinsics.checkNotNullParameter(text, "text");
        CoroutineLaunchKt.launch$default(this.mainScope, null, new EndInputAction(this, text, null), 3);
    }

    @JavascriptInterface
    public final void onSubmit() {
        CoroutineLaunchKt.launch$default(this.mainScope, null, new SubmitAction(this, null), 3);
    }

    @JavascriptInterface
    public final void onUrlChanged(final String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Only http and https addresses are opened in the web view.
        if (!StringsKt.startsWith(url, "https://", false) && !StringsKt.startsWith(url, "http://", false)) {
            return;
        }
        CoroutineLaunchKt.launch$default(this.mainScope, null, new UrlChangedAction(this, url, null), 3);
    }
}
