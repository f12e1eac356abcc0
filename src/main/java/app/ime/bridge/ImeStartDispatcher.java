/*
 * Coroutine body that sends onKeyboardChanged to every registered lifecycle listener. invoke makes
 * a fresh copy through create, bound to the same IME, and runs it at once. The body never suspends
 * and returns Unit.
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

public final class ImeStartDispatcher extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final MochaIME ime;

    public ImeStartDispatcher(MochaIME mochaIME, Continuation continuation) {
        super(2, continuation);
        this.ime = mochaIME;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImeStartDispatcher(this.ime, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ImeStartDispatcher) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MochaIME ime = this.ime;
        // Only dereferences the base listener, throwing NullPointerException if it is null. The
        // base listener itself gets no callback.
        ime.baseLifecycleListener.getClass();
        // A toSet snapshot keeps the loop unaffected when listeners register or unregister during
        // the callback, and it calls duplicates once.
        for (LifecycleListener listener : (Set<LifecycleListener>) CollectionsKt.toSet(ime.lifecycleEventListeners)) {
            listener.onKeyboardChanged();
        }
        return Unit.INSTANCE;
    }
}
