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

public final class ImeResumeDispatcher extends SuspendLambdaImpl implements Lambda2 {
    public final MochaIME ime;

    public ImeResumeDispatcher(MochaIME mochaIME, ContinuationHandle continuation) {
        super(2, continuation);
        this.ime = mochaIME;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ImeResumeDispatcher(this.ime, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ImeResumeDispatcher) create((LaunchScope) coroutineScope, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        MochaIME ime = this.ime;
        // On resume, the base listener gets only a null check and no onResume call. Only
        // registered listeners are resumed.
        ime.baseLifecycleListener.getClass();
        for (LifecycleListener listener : (Set<LifecycleListener>) CollectionHelpers.toSet(ime.lifecycleEventListeners)) {
            listener.onResume();
        }
        return UnitValue.INSTANCE;
    }
}
