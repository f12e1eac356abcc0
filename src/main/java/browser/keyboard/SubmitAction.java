package browser.keyboard;

import continuations.SuspendContinuation;

import coroutine.SuspendLambdaImpl;

import func.TwoArgFunction;

import results.ResultUtils;

import scopes.TaskScope;

import suspension.SuspendState;

import units.UnitValue;

/** Runs when the page submitted a form. */
public final class SubmitAction extends SuspendLambdaImpl implements TwoArgFunction {
    public final JsBridge bridge;

    public SubmitAction(JsBridge bridge, SuspendContinuation continuation) {
        super(2, continuation);
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitAction) create((TaskScope) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new SubmitAction(this.bridge, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        this.bridge.keyboardHandler.hideKeyboard();
        return UnitValue.INSTANCE;
    }
}
