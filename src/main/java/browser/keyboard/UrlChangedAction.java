package browser.keyboard;

import continuations.SuspendContinuation;

import coroutine.SuspendLambdaImpl;

import func.TwoArgFunction;

import results.ResultUtils;

import scopes.TaskScope;

import suspension.SuspendState;

import units.UnitValue;

/** Runs when the page changed its address without a new page load. */
public final class UrlChangedAction extends SuspendLambdaImpl implements TwoArgFunction {
    public final String url;
    public final JsBridge bridge;

    public UrlChangedAction(JsBridge jsBridge, String str, SuspendContinuation continuation) {
        super(2, continuation);
        this.bridge = jsBridge;
        this.url = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UrlChangedAction) create((TaskScope) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new UrlChangedAction(this.bridge, this.url, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Loads the address reported by the page into the web view.
        this.bridge.webView.openUrl(this.url);
        return UnitValue.INSTANCE;
    }
}
