/*
 * Coroutine step run for each value the feature collects. create copies the emitted number into a
 * fresh instance, and invokeSuspend applies it to the feature's enabled state without suspending.
 */
package app.speech;

import coroutine.SuspendLambdaImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import util.CollectionUtils;

public final class VisibilityCollector extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    /**
     * Set by create from the emitted value; an instance made only by the constructor keeps 0.
     */
    public int input;
    public final SpeechToTextFeature feature;

    public VisibilityCollector(SpeechToTextFeature speechToTextFeature, Continuation continuation) {
        super(2, continuation);
        this.feature = speechToTextFeature;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        VisibilityCollector visibilityCollector = new VisibilityCollector(this.feature, continuation);
        // A value that is not a Number throws ClassCastException here.
        visibilityCollector.input = ((Number) obj).intValue();
        return visibilityCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation creates a new instance, so separate emissions never share the stored
        // input.
        return ((VisibilityCollector) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result this body resumes with is a failure.
        ResultKt.throwOnFailure(obj);
        // The button is enabled only while the value is 7 or 8.
        this.feature.setEnabled(CollectionUtils.asList(new Integer[]{new Integer(7), new Integer(8)}).contains(new Integer(this.input)));
        // Returns Unit directly; the suspended marker above is never returned, since this body has
        // no suspension point.
        return Unit.INSTANCE;
    }
}
