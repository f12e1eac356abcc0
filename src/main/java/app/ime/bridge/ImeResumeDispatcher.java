/*
 * Coroutine body that sends onResume to every registered lifecycle listener. invoke makes a fresh
 * copy through create, bound to the same IME, and runs it at once. The body never suspends and
 * returns Unit.
 */
package app.ime.bridge;

import com.qualeren.keyboard.framework.MochaIME;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import coroutine.SuspendLambdaImpl;

import java.util.Set;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ImeResumeDispatcher extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final MochaIME ime;

    public ImeResumeDispatcher(MochaIME mochaIME, Continuation continuation) {
        super(2, continuation);
        this.ime = mochaIME;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImeResumeDispatcher(this.ime, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ImeResumeDispatcher) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MochaIME ime = this.ime;
        // Only dereferences the base listener, throwing NullPointerException if it is null. No
        // resume callback reaches the base listener.
        ime.baseLifecycleListener.getClass();
        // Iterates a toSet copy, so a listener may add or remove registrations while being called,
        // and duplicates are called once.
        for (LifecycleListener listener : (Set<LifecycleListener>) CollectionsKt.toSet(ime.lifecycleEventListeners)) {
            listener.onResume();
        }
        return Unit.INSTANCE;
    }
}
