/*
 * Resumes a message refresh: invokeSuspend records the result, sets label's sign bit and calls
 * refreshMessages again. A COROUTINE_SUSPENDED reply passes through unchanged, while a finished
 * value is wrapped in a Result.
 */
package chat;

import core.Result;
import coroutine.ContinuationImpl;
import coroutines.Continuation;
import coroutine.start.CoroutineSingletons;

public final class RefreshMessagesContinuation extends ContinuationImpl {

    public final ChatRepository2 repository;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object u) {
        result = u;
        label |= Integer.MIN_VALUE;
        Object resp = repository.refreshMessages(this);

        if (resp == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return resp;
        } else {
            return new Result(resp);
        }
    }

    public RefreshMessagesContinuation(ChatRepository2 repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }
}
