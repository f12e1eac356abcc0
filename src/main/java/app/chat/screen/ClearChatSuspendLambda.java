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
public final class ClearChatSuspendLambda extends i_2 implements k_2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        j0_2.x0(obj);
        return y_2.a;
    }

    @Override
    public final e_2 create(e_2 continuation) {
        return new ClearChatSuspendLambda(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once;
        // the body's result is discarded.
        ClearChatSuspendLambda clearChatSuspendLambda = (ClearChatSuspendLambda) create((e_2) obj);
        y_2 unit = y_2.a;
        clearChatSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    public ClearChatSuspendLambda(int arity, e_2 continuation) {
        super(arity, continuation);
    }
}
