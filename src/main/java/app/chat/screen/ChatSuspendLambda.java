/*
 * A one-argument suspend lambda whose body only rethrows a failed result and otherwise yields
 * Unit. invoke builds a fresh instance bound to the given continuation and runs its body at once
 * with Unit.
 */
package app.chat.screen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine.SuspendLambdaImpl;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class ChatSuspendLambda extends SuspendLambdaImpl implements Function1<Object, Object> {

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the wrapped exception if result holds a failure; with Unit, as invoke passes, it
        // returns normally.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ChatSuspendLambda(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {

        // A non-Continuation argument throws ClassCastException here.
        Continuation continuation = (Continuation) obj;

        ChatSuspendLambda lambda = (ChatSuspendLambda) create(continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public ChatSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
