/*
 * Bundles the analytics sink, onboarding preferences, navigator and keyboard-state source that the
 * home screens are built with.
 */
package app.home2;

import kotlin.jvm.internal.Intrinsics;

import app.activation.KeyboardStateProvider;

import app.analytics2.Analytics;

import app.keyboard2.KeyboardEnabledChecker;
import app.keyboard2.OnboardingNavigator;
import app.keyboard2.OnboardingPreferences;

public final class ScreenDependencies {
    public final Analytics analytics;
    public final OnboardingPreferences config;
    public final OnboardingNavigator navigator;
    public final KeyboardStateProvider viewModel;

    /**
     * Only navigator and analytics are null-checked, so the checker and preferences may be null.
     * The checker is stored under its KeyboardStateProvider type.
     */
    public ScreenDependencies(KeyboardEnabledChecker keyboardEnabledChecker, OnboardingNavigator navigator, OnboardingPreferences onboardingPreferences, Analytics analytics) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.viewModel = keyboardEnabledChecker;
        this.navigator = navigator;
        this.analytics = analytics;
        this.config = onboardingPreferences;
    }
}
