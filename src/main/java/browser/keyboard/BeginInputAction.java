package browser.keyboard;

import android.view.View;

import checks.NullChecks;

import com.jalbedor.browser.presentation.screen.BrowserWebView;

import continuations.SuspendContinuation;

import coroutine.SuspendLambdaImpl;

import func.TwoArgFunction;

import app.ime.bridge.InputHandler;
import app.ime.bridge.KeyboardViewManager;

import results.ResultUtils;

import scopes.TaskScope;

import suspension.SuspendState;

import units.UnitValue;

/** Runs when the page reports a touch on an input field: moves keyboard input to the web view. */
public final class BeginInputAction extends SuspendLambdaImpl implements TwoArgFunction {
    public final JsBridge bridge;

    public BeginInputAction(JsBridge bridge, SuspendContinuation continuation) {
        super(2, continuation);
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, and that instance runs once.
        return ((BeginInputAction) create((TaskScope) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new BeginInputAction(this.bridge, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        BrowserWebView browserWebView = this.bridge.webView;
        KeyboardHandler keyboardHandler = this.bridge.keyboardHandler;
        keyboardHandler.getClass();
        NullChecks.checkParameter(browserWebView, "webView");
        browserWebView.requestExpand();
        View keyboardView = ((KeyboardViewManager) keyboardHandler.keyboardUi).ime.getKeyboardView$keyboard_sdk_release();
        if (keyboardView != null) {
            keyboardView.bringToFront();
        }
        // The disclaimer shows only on the first page, and only while the "search_disclaimer"
        // preference is false or missing.
        if (!browserWebView.canGoBack() && !keyboardHandler.settings.prefs.getBoolean("search_disclaimer", false)) {
            KeyboardViewManager keyboardViewManager = (KeyboardViewManager) keyboardHandler.keyboardUi;
            keyboardViewManager.showViewAboveKeyboard(browserWebView.getTextViewSearchDisclaimer(), false);
        }
        ((InputHandler) keyboardHandler.inputController).replaceInputConnection(browserWebView);
        return UnitValue.INSTANCE;
    }
}
