/*
 * A one-argument suspend lambda with an empty body: invoke makes a new instance on the passed
 * continuation, runs it with Unit and returns Unit.
 */
package app.chat.screen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine.SuspendLambdaImpl;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class ClearChatSuspendLambda extends SuspendLambdaImpl implements Function1<Object, Object> {
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure value is rethrown here; any other value, including the Unit from invoke, lets
        // the body return Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearChatSuspendLambda(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Casting the argument throws ClassCastException if it is not a Continuation.
        ClearChatSuspendLambda clearChatSuspendLambda = (ClearChatSuspendLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        clearChatSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    public ClearChatSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
