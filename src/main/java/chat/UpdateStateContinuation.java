/*
 * Suspension frame for updateState. Its fields keep the repository, the transform block, the state
 * flow, a saved value and a flag across the pause. On resume it stores the result, sets label's
 * sign bit and re-enters updateState with this frame.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;

public final class UpdateStateContinuation extends ContinuationImpl {

    public ChatRepository chatRepository;
    public Function1 block;
    public MutableStateFlow stateFlow;
    public Object savedValue;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final ChatRepository repository;

    @Override
    public final Object invokeSuspend(Object u) {
        result = u;
        label |= Integer.MIN_VALUE;
        return repository.updateState(false, null, this);
    }

    public UpdateStateContinuation(ChatRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }
}
