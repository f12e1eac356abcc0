/*
 * Routes keyboard editing into the focused field of the web page. A delete request and the done
 * action run onBackspaceClicked and onEnterClicked, which KeyboardWebViewClient injects into each
 * page, and the BaseInputConnection handling still runs after each of them.
 */
package browser.keyboard;

import android.text.Editable;
import android.view.inputmethod.BaseInputConnection;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebInputConnection extends BaseInputConnection {
    public final WebView webView;
    public final KeyboardHandler keyboardHandler;
    public final EmojiSource editable;

    public WebInputConnection(final WebView webView, final KeyboardHandler keyboardHandler) {
        super(webView, true);
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(keyboardHandler, "keyboardHandler");
        this.webView = webView;
        this.keyboardHandler = keyboardHandler;
        this.editable = new EmojiSource(this);
    }

    @Override
    public final Editable getEditable() {
        return (Editable)this.editable;
    }

    @Override
    public final boolean deleteSurroundingText(final int n, final int n2) {
        // Each delete request runs exactly one page backspace whatever the two counts are, so a
        // request to delete three characters still removes one character or the selection; the
        // base class then applies the counts to its own editable.
        this.webView.evaluateJavascript("onBackspaceClicked()", null);
        return super.deleteSurroundingText(n, n2);
    }

    @Override
    public final boolean requestCursorUpdates(final int n) {
        // Reports success without asking for any cursor updates.
        return true;
    }

    @Override
    public final boolean performEditorAction(final int n) {
        // 6 is EditorInfo.IME_ACTION_DONE.
        if (n == 6) {
            // onEnterClicked clicks the form's submit button or a search button, or submits the
            // form, and then calls onSubmit, which hides the keyboard; a field outside any form
            // gets no action. Other action codes only reach the base class.
            this.webView.evaluateJavascript("onEnterClicked();", null);
        }
        return super.performEditorAction(n);
    }
}
