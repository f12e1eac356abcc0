/*
 * Single-argument suspend lambda that reopens the chat session on the repository's topic model.
 * invoke builds a fresh copy bound to the given continuation and runs its body immediately with
 * Unit. It returns Unit either way.
 */
package chat;

import kotlin.Unit;
import coroutine.SuspendLambdaImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import utils.ResultUtils;

public final class ResetLambda extends SuspendLambdaImpl implements Function1<Object, Object> {

    public final ChatRepository2 repository;

    @Override
    public final Continuation create(Continuation completion) {
        return new ResetLambda(this.repository, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        ResetLambda lambda = (ResetLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object u) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the incoming value is a failure, before the session is touched.
        ResultUtils.throwOnFailure(u);
        this.repository.getTopicModel().openChatSession();
        return Unit.INSTANCE;
    }

    public ResetLambda(ChatRepository2 repository) {
        // The instance created with no continuation serves as the template that create copies.
        this(repository, null);
    }

    public ResetLambda(ChatRepository2 repository, Continuation continuation) {
        super(1, continuation);

        this.repository = repository;
    }
}
