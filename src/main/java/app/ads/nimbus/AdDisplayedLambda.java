/*
 * Runs as a coroutine lambda that logs "ad displayed" and then records a screen-shown analytics
 * event for the Nimbus ad screen through the analytics holder of the NimbusAdView it was built
 * with. Each call goes through create, which builds a fresh instance bound to the same view, and
 * then through invokeSuspend, which never suspends.
 */
package app.ads.nimbus;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;

import coroutine.SuspendLambdaImpl;

import app.keyboard.session.AnalyticsEventSink;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import app.links.AppLog;

import app.analytics2.EventUtils;

import ads.nimbus.AnalyticsHolder;

public final class AdDisplayedLambda extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final NimbusAdView adView;

    public AdDisplayedLambda(NimbusAdView nimbusAdView, Continuation continuation) {
        super(2, continuation);
        this.adView = nimbusAdView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdDisplayedLambda(this.adView, continuation);
    }

    @Override
    public final Object invoke(Object shown, Object continuation) {
        // The first argument must be a Boolean (otherwise the cast throws ClassCastException); it
        // is unboxed but create ignores it, so the logged event is the same whatever value
        // arrives.
        return ((AdDisplayedLambda) create(((Boolean) shown).booleanValue(), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before anything is logged or recorded.
        ResultKt.throwOnFailure(value);
        AppLog.logger.verbose("ad displayed");
        AnalyticsHolder analytics = this.adView.getAnalytics();
        analytics.getClass();
        AnalyticsEvent screenEvent = EventUtils.buildScreenShownEvent(AnalyticsScreen.ADSCREEN_NIMBUS, "1");
        ((AnalyticsEventSink) analytics.analytics).logEvent(screenEvent, false);
        // Returns Unit directly and never the suspended marker, so the caller resumes at once.
        return Unit.INSTANCE;
    }
}
