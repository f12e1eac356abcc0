package browser.keyboard;

import continuations.SuspendContinuation;

import coroutine.SuspendLambdaImpl;

import func.TwoArgFunction;

import results.ResultUtils;

import scopes.TaskScope;

import suspension.SuspendState;

import units.UnitValue;

/** Runs when an input field of the page loses focus. */
public final class EndInputAction extends SuspendLambdaImpl implements TwoArgFunction {
    public final String text;
    public final JsBridge bridge;

    public EndInputAction(JsBridge bridge, String str, SuspendContinuation continuation) {
        super(2, continuation);
        this.bridge = bridge;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EndInputAction) create((TaskScope) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new EndInputAction(this.bridge, this.text, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        this.bridge.webView.trackEncryptedText(this.text);
        // Reverses BeginInputAction by handing the keyboard back to its normal input connection.
        this.bridge.keyboardHandler.hideKeyboard();
        return UnitValue.INSTANCE;
    }
}
