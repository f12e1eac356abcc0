package app.ime.bridge;

import com.qualeren.keyboard.framework.MochaIME;

import collections.CollectionHelpers;

import continuation.ContinuationHandle;

import core.UnitValue;

import coroutine.SuspendLambdaImpl;

import java.util.Set;

import lambdas.Lambda2;

import results.ResultChecks;

import scope.LaunchScope;

import suspension.SuspendMarker;

public final class ImeStartDispatcher extends SuspendLambdaImpl implements Lambda2 {
    public final MochaIME ime;

    public ImeStartDispatcher(MochaIME mochaIME, ContinuationHandle continuation) {
        super(2, continuation);
        this.ime = mochaIME;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ImeStartDispatcher(this.ime, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ImeStartDispatcher) create((LaunchScope) coroutineScope, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        MochaIME ime = this.ime;
        // getClass only forces a null check on baseLifecycleListener. Unlike on stop and pause,
        // the base listener gets no callback here.
        ime.baseLifecycleListener.getClass();
        // Start sends onKeyboardChanged, not onStart, to each registered listener. The set means
        // duplicates are called only once.
        for (LifecycleListener listener : (Set<LifecycleListener>) CollectionHelpers.toSet(ime.lifecycleEventListeners)) {
            listener.onKeyboardChanged();
        }
        return UnitValue.INSTANCE;
    }
}
