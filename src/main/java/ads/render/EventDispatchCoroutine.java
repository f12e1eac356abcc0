/*
 * Runs as a suspend lambda that takes a coroutine scope: create copies the ad, event and callback
 * into a fresh instance holding that scope, and invoke builds one through create and runs its body
 * at once. The body never suspends; it only starts coroutines on the background dispatcher and
 * returns Unit.
 */
package ads.render;

import app.loading.Ad;
import concurrency.CoroutineLauncher;
import continuation.Continuation;
import coroutine.SuspendLambdaImpl;
import coroutine.start.CoroutineSingletons;
import coroutine.support.CoroutineDispatchers;
import coroutine.support.CoroutineScope;
import functions.Function1;
import functions.Function2;
import lang.Unit;
import results.ResultUtils;

import java.util.Collection;

// Launches one EventUrlCoroutine per URL that the ad registers for the given event.
public final class EventDispatchCoroutine extends SuspendLambdaImpl implements Function2 {
    /**
     * Set by create; the body launches each URL coroutine in this scope.
     */
    public Object scope;
    public final Ad ad;
    public final int eventType;
    public final Function1 context;

    public EventDispatchCoroutine(Ad ad, int i, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.ad = ad;
        this.eventType = i;
        this.context = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EventDispatchCoroutine result = new EventDispatchCoroutine(ad, eventType, context, continuation);
        result.scope = obj;
        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EventDispatchCoroutine eventDispatchCoroutine = (EventDispatchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        eventDispatchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before any URL is read.
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        int i = eventType;
        Collection<String> eventUrls = ad.getEventUrls(i);
        // A null collection means the ad has no URLs for this event, so nothing is launched.
        if (eventUrls != null) {
            for (String url : eventUrls) {
                // Launches are not awaited, so two URLs start two independent coroutines that
                // share the same callback.
                CoroutineLauncher.launch(coroutineScope, CoroutineDispatchers.background, 0, new EventUrlCoroutine(i, url, context, null), 2);
            }
        }
        return Unit.INSTANCE;
    }
}
