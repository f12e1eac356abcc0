/*
 * Keeps the resume state for SlideResources.loadBenefits. When resumed, invokeSuspend stores the
 * incoming result, sets the top bit of label and calls loadBenefits again, passing this same
 * object.
 */
package app.activation.config;

public final class ActivationConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final SlideResources repository;
    public Object result;

    public ActivationConfigContinuation(SlideResources repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the continuation as resumed
        label |= Integer.MIN_VALUE;
        return repository.loadBenefits(this);
    }
}
