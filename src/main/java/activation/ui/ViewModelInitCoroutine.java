package activation.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import coroutine.SuspendLambdaImpl;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
/**
 * Hands the fragment to the view model as pendingRoute, starts slide loading at most once per view
 * model, reschedules activation, then sets pendingRoute to the fragment.
 */
public final class ViewModelInitCoroutine extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final ActivationBenefitsFragment repository;

    public ViewModelInitCoroutine(ActivationBenefitsFragment repository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ViewModelInitCoroutine(repository, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ViewModelInitCoroutine) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ActivationBenefitsFragment fragment;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        fragment = this.repository;
        ActivationViewModel activationViewModel = fragment.viewModel;
        if (activationViewModel != null) {
            // The loader binds the slides to pendingRoute when they arrive, which can be at once.
            activationViewModel.pendingRoute = fragment;
            // Slides are loaded only once per view model
            if (!activationViewModel.started) {
                new SlidesLoader(activationViewModel).launch();
                // The flag is set after the launch call, so a throw from the launch leaves it
                // false and a later run tries again.
                activationViewModel.started = true;
            }
            activationViewModel.scheduleActivation();
            // viewModel is read again after scheduling. A null field ends in Intrinsics.throwUninitializedPropertyAccessException("viewModel")
            // and a throw, never in a normal return.
            ActivationViewModel currentViewModel = fragment.viewModel;
            if (currentViewModel != null) {
                currentViewModel.pendingRoute = fragment;
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
