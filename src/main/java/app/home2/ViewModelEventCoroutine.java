/*
 * Coroutine body that sends the first-screen shown analytics event for a splash fragment. Each run
 * reads the fragment's viewModel field and sends through the analytics object held there, so the
 * fragment has to set that field before this runs. invoke makes a fresh instance and runs it at
 * once.
 */
package app.home2;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.AnalyticsScreen;

import app.keyboard.session.AnalyticsEventSink;

import app.analytics2.EventUtils;


import coroutine.SuspendLambdaImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class ViewModelEventCoroutine extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final SplashFragment this$0;

    public ViewModelEventCoroutine(SplashFragment splashFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = splashFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewModelEventCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewModelEventCoroutine viewModelEventCoroutine = (ViewModelEventCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        viewModelEventCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The field is read when the body runs, not when the coroutine is made. If it is still
        // unset, an UninitializedPropertyAccessException is thrown, and the throw null after it is
        // never reached.
        ScreenDependencies screenDependencies = this.this$0.viewModel;
        if (screenDependencies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ((AnalyticsEventSink) screenDependencies.analytics).send(EventUtils.buildScreenShownEvent(AnalyticsScreen.FIRST_SCREEN, null), false);
        return Unit.INSTANCE;
    }
}
