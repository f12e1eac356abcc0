package activation.ui;

import activation.ui.e_2;

import bm.y_2;

import coroutine.support.z_2;

import coroutine.i_2;

import m5.j0_2;

import nm.n_2;

import um.i0_2;

/**
 * Starts slide loading at most once per view model, reschedules activation, then sets pendingRoute
 * to the fragment.
 */
public final class ViewModelInitCoroutine extends i_2 implements n_2 {
    public final ActivationBenefitsFragment repository;

    public ViewModelInitCoroutine(ActivationBenefitsFragment repository, fm.e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final fm.e_2 create(Object value, fm.e_2 completion) {
        return new ViewModelInitCoroutine(repository, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ViewModelInitCoroutine) create((z_2) p1, (fm.e_2) p2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ActivationBenefitsFragment fragment;
        gm.a_2 coroutineSingletons = gm.a_2.COROUTINE_SUSPENDED;
        j0_2.x0($result);
        fragment = this.repository;
        ActivationViewModel activationViewModel = fragment.viewModel;
        if (activationViewModel != null) {
            // Slides are loaded only once per view model
            if (!activationViewModel.started) {
                rj.c_2.a(i0_2.E(activationViewModel), null, new SlidesLoader(activationViewModel, null), 3);
                // The flag is set after the launch call, so a throw from the launch leaves it
                // false and a later run tries again.
                activationViewModel.started = true;
            }
            activationViewModel.scheduleActivation();
            // viewModel is read again after scheduling. A null field ends in e_2.C0("viewModel")
            // and a throw, never in a normal return.
            ActivationViewModel currentViewModel = fragment.viewModel;
            if (currentViewModel != null) {
                currentViewModel.pendingRoute = fragment;
                return y_2.a;
            }
            e_2.C0("viewModel");
            throw null;
        }
        e_2.C0("viewModel");
        throw null;
    }
}
