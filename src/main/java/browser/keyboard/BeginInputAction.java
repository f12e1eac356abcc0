/*
 * Hands the keyboard's input to the web page when a page script reports a touch on an input field.
 * JsBridge launches it on its main scope, and invoke makes a fresh copy through create and runs
 * invokeSuspend once, which finishes without suspending. That step expands the web view, raises
 * the keyboard view, may show the search disclaimer above the keyboard, and then replaces the
 * input connection with the web view so typed keys reach the page. KeyboardHandler.hideKeyboard
 * undoes these steps later.
 */
package browser.keyboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.jalbedor.browser.presentation.screen.BrowserWebView;

import kotlin.coroutines.Continuation;

import coroutine.SuspendLambdaImpl;

import kotlin.jvm.functions.Function2;

import app.ime.bridge.InputHandler;
import app.ime.bridge.KeyboardViewManager;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/** Runs when the page reports a touch on an input field: moves keyboard input to the web view. */
public final class BeginInputAction extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    /**
     * Source of both the web view and the keyboard handler read in invokeSuspend; create passes it
     * on to each new copy.
     */
    public final JsBridge bridge;

    public BeginInputAction(JsBridge bridge, Continuation continuation) {
        super(2, continuation);
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and then dropped; Unit is passed as the prior result,
        // which throwOnFailure accepts.
        return ((BeginInputAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BeginInputAction(this.bridge, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, so a failed start never touches the
        // views.
        ResultKt.throwOnFailure(obj);
        BrowserWebView browserWebView = this.bridge.webView;
        KeyboardHandler keyboardHandler = this.bridge.keyboardHandler;
        keyboardHandler.getClass();
        Intrinsics.checkNotNullParameter(browserWebView, "webView");
        browserWebView.requestExpand();
        // The keyboard view may be absent, and then raising it is skipped while the rest still
        // runs.
        View keyboardView = ((KeyboardViewManager) keyboardHandler.keyboardUi).getKeyboardView();
        if (keyboardView != null) {
            keyboardView.bringToFront();
        }
        // The disclaimer shows only on the first history entry and only while the
        // search_disclaimer preference is false or unset, since getBoolean falls back to false.
        if (!browserWebView.canGoBack() && !keyboardHandler.settings.prefs.getBoolean("search_disclaimer", false)) {
            KeyboardViewManager keyboardViewManager = (KeyboardViewManager) keyboardHandler.keyboardUi;
            keyboardViewManager.showViewAboveKeyboard(browserWebView.getTextViewSearchDisclaimer(), false);
        }
        ((InputHandler) keyboardHandler.inputController).replaceInputConnection(browserWebView);
        return Unit.INSTANCE;
    }
}
