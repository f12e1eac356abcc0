/*
 * Suspension frame for computeState, whose screen state and entry list fields keep their values
 * across the pause. On resume invokeSuspend stores the result, sets label's sign bit and calls
 * computeState again with this frame.
 */
package chat;

import coroutine.ContinuationImpl;
import coroutines.Continuation;
import app.chat.screen.JalbedorTextScreenState;

import java.util.ArrayList;

public final class ComputeStateContinuation extends ContinuationImpl {

    public JalbedorTextScreenState screenState;
    public ArrayList entries;
    public Object result;
    public int label;
    public final ChatRepository repository;

    @Override
    public final Object invokeSuspend(Object u) {
        result = u;
        label |= Integer.MIN_VALUE;
        return repository.computeState(null, false, null, this);
    }

    public ComputeStateContinuation(ChatRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }
}
