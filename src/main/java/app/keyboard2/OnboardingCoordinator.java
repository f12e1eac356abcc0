/*
 * Only stores the navigator it is given; the class body adds no methods.
 */
package app.keyboard2;

public final class OnboardingCoordinator implements OnboardingStep {
    public final OnboardingNavigator navigator;

    public OnboardingCoordinator(OnboardingNavigator navigator) {
        this.navigator = navigator;
    }

}
