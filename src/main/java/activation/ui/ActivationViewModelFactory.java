/*
 * Builds each ActivationViewModel for a ViewModelProvider. The constructor takes the shared
 * ActivationLauncher.INSTANCE and stores the given scheduler provider as schedulers. Both create
 * methods return a new view model built from those stored dependencies.
 */
package activation.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.activation.ActivationLauncher;

import app.analytics2.Analytics;
import app.activation.config.SlideResources;
import app.di3.SchedulerProvider;
import app.keyboard2.OnboardingNavigator;
import app.links.Preferences;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationViewModelFactory implements ViewModelProvider.Factory {
    public final ActivationLauncher activationExtensions;
    public final Analytics analytics;
    public final OnboardingNavigator navigator;
    public final Preferences schedulers;
    public final SlideResources kbConfigRepository;

    public ActivationViewModelFactory(SchedulerProvider schedulerProvider, Analytics analytics, OnboardingNavigator navigator, SlideResources kbConfigRepository) {
        ActivationLauncher activationExtensions = ActivationLauncher.INSTANCE;
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        // schedulerProvider and kbConfigRepository are not checked here; a null one fails in the
        // ActivationViewModel constructor on the first create call.
        this.schedulers = schedulerProvider;
        this.activationExtensions = activationExtensions;
        this.analytics = analytics;
        this.navigator = navigator;
        this.kbConfigRepository = kbConfigRepository;
    }

    @Override
    public final ViewModel create(Class cls) {
        // The requested class is ignored, so a request for any other ViewModel type still yields
        // an ActivationViewModel.
        return new ActivationViewModel(this.schedulers, this.activationExtensions, this.analytics, this.navigator, this.kbConfigRepository);
    }

    @Override
    public final ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        // extras are ignored; the call delegates to the one-argument create.
        return create(modelClass);
    }
}
