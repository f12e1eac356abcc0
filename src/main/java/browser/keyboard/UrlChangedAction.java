package browser.keyboard;

import kotlin.coroutines.Continuation;

import coroutine.SuspendLambdaImpl;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/** Runs when the page changed its address without a new page load. */
public final class UrlChangedAction extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final String url;
    public final JsBridge bridge;

    public UrlChangedAction(JsBridge jsBridge, String str, Continuation continuation) {
        super(2, continuation);
        this.bridge = jsBridge;
        this.url = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UrlChangedAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UrlChangedAction(this.bridge, this.url, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reports the address the page moved to as a page shown; the page is not loaded again.
        this.bridge.webView.openUrl(this.url);
        return Unit.INSTANCE;
    }
}
