package app.chat.screen;

import bm.y_2;
import fm.e_2;
import coroutine.start.a_2;
import coroutine.i_2;
import m5.j0_2;
import nm.k_2;

/**
 * The body never returns COROUTINE_SUSPENDED; it passes the result to j0_2.x0 and returns y_2.a.
 */
public final class ChatSuspendLambda extends i_2 implements k_2 {

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        j0_2.x0(result);
        return y_2.a;
    }

    @Override
    public final e_2 create(e_2 continuation) {
        return new ChatSuspendLambda(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {

        e_2 continuation = (e_2) obj;

        // Makes a fresh instance per continuation and runs it immediately, always returning y_2.a
        // whatever the body produced.
        ChatSuspendLambda lambda = (ChatSuspendLambda) create(continuation);
        y_2 unit = y_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public ChatSuspendLambda(int arity, e_2 continuation) {
        super(arity, continuation);
    }
}
