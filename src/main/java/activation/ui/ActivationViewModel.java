/*
 * Holds the activation screen's state and drives a one-shot timer. scheduleActivation reads the
 * delay from ActivationLauncher's static activationState and, after that many milliseconds, passes
 * a tick on the main scheduler to a NextSlideCallback bound to this view model. pendingRoute,
 * slide, started and dismissed are public fields with no setters here. onCleared resets all of
 * them and stops the timer.
 */
package activation.ui;

import androidx.lifecycle.ViewModel;

import app.activation.ActivationState;
import app.activation.ActivationLauncher;

import app.activation.config.SlideResources;
import app.analytics2.Analytics;
import app.datastore.CallbackAdapter;
import app.di3.SchedulerProvider;
import app.errors.ActionConsumer;
import app.keyboard2.OnboardingNavigator;
import app.links.Preferences;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class ActivationViewModel extends ViewModel {
    public PlaceholderViewHolder pendingRoute;
    public Disposable timerDisposable;
    public KeyboardActivationConfig.Slide slide;
    public final Analytics analytics;
    public final OnboardingNavigator navigator;
    /**
     * Must be a SchedulerProvider at runtime, because scheduleActivation casts it to one to get
     * the main and io schedulers; any other object throws ClassCastException there.
     */
    public final Preferences schedulers;
    public final ActivationLauncher activationExtensions;
    public final SlideResources kbConfigRepository;
    public boolean started;
    public boolean dismissed;

    public ActivationViewModel(Preferences preferences, ActivationLauncher activationLauncher, Analytics analytics, OnboardingNavigator navigator, SlideResources kbConfigRepository) {
        super();
        Intrinsics.checkNotNullParameter(preferences, "schedulers");
        Intrinsics.checkNotNullParameter(activationLauncher, "activationExtensions");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(kbConfigRepository, "kbConfigRepository");
        this.schedulers = preferences;
        this.activationExtensions = activationLauncher;
        this.analytics = analytics;
        this.navigator = navigator;
        this.kbConfigRepository = kbConfigRepository;
    }

    @Override
    public final void onCleared() {
        this.pendingRoute = null;
        this.started = false;
        // Disposing keeps a pending tick from reaching NextSlideCallback after the view model is
        // cleared; the disposed handle stays in the field.
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.slide = null;
        this.dismissed = false;
    }

    // Replaces any pending timer with a new one using the configured delay
    public final void scheduleActivation() {
        // While dismissed is true, no timer is started and any pending one is left untouched.
        if (dismissed) {
            return;
        }
        // The old timer is disposed before the config is read, so if activationState or its
        // activationId is null the call only cancels the pending tick.
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.activationExtensions.getClass();
        ActivationState activationState = ActivationLauncher.activationState;
        if (activationState != null) {
            Number number = activationState.activationId;
            if (number != null) {
                Observable<Long> observeOn = Observable.timer(number.longValue(), TimeUnit.MILLISECONDS).observeOn(((SchedulerProvider) schedulers).getMainScheduler());
                timerDisposable = observeOn.subscribeOn(((SchedulerProvider) schedulers).getIoScheduler()).subscribe(new ActionConsumer(24, new NextSlideCallback(this)));
            }
        }
    }
}
