/*
 * Hides the keyboard after a page form is submitted. The injected onEnterClicked script calls
 * JsBridge.onSubmit, which launches this action on the main scope, and invokeSuspend calls
 * KeyboardHandler.hideKeyboard so the view above the keyboard goes away and input returns to the
 * keyboard.
 */
package browser.keyboard;

import kotlin.coroutines.Continuation;

import coroutine.SuspendLambdaImpl;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/** Runs when the page submitted a form. */
public final class SubmitAction extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    /**
     * Gives access to the keyboard handler; create copies it into each new instance.
     */
    public final JsBridge bridge;

    public SubmitAction(JsBridge bridge, Continuation continuation) {
        super(2, continuation);
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubmitAction(this.bridge, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.bridge.keyboardHandler.hideKeyboard();
        return Unit.INSTANCE;
    }
}
