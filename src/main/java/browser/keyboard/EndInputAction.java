/*
 * Ends a page input session when a page script reports that an element lost focus. JsBridge
 * launches it on its main scope, and invoke runs a fresh copy built by create; invokeSuspend
 * passes the element's last text to the web view's trackEncryptedText and then calls
 * KeyboardHandler.hideKeyboard, which gives input back to the keyboard.
 */
package browser.keyboard;

import kotlin.coroutines.Continuation;

import coroutine.SuspendLambdaImpl;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/** Runs when an input field of the page loses focus. */
public final class EndInputAction extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    /**
     * Value of the element at focus loss; the page script sends an empty string when the element
     * has no value.
     */
    public final String text;
    public final JsBridge bridge;

    public EndInputAction(JsBridge bridge, String str, Continuation continuation) {
        super(2, continuation);
        this.bridge = bridge;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EndInputAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EndInputAction(this.bridge, this.text, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.bridge.webView.trackEncryptedText(this.text);
        this.bridge.keyboardHandler.hideKeyboard();
        return Unit.INSTANCE;
    }
}
