/*
 * Continuation object for ActivationSuccessPresenterImpl.resolveDeeplink. On resume it stores the
 * result in lastResult, sets the top bit of stateBits without touching the lower bits, and calls
 * resolveDeeplink again with itself.
 */
package activationsuccess;

public final class SuspendContinuation extends hm.c_2 {
    public ActivationSuccessPresenterImpl cachedOwner;
    public Object lastResult;
    public int stateBits;
    public final ActivationSuccessPresenterImpl owner;

    public SuspendContinuation(ActivationSuccessPresenterImpl owner, fm.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return ActivationSuccessPresenterImpl.resolveDeeplink(this.owner, this);
    }
}
