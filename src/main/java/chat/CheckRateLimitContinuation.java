/*
 * Suspension frame for the rate-limit check. On resume it stores the incoming result and sets
 * label's sign bit to mark a resumption. It then re-enters checkRateLimit with itself and returns
 * whatever that call returns.
 */
package chat;

import coroutine.ContinuationImpl;
import coroutines.Continuation;

public final class CheckRateLimitContinuation extends ContinuationImpl {

    public JalbedorTextRepository savedRepository;
    public Object result;
    public int label;
    public final JalbedorTextRepository repository;

    @Override
    public final Object invokeSuspend(Object u) {
        result = u;
        label |= Integer.MIN_VALUE;
        return JalbedorTextRepository.checkRateLimit(repository, this);
    }

    public CheckRateLimitContinuation(JalbedorTextRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }
}
