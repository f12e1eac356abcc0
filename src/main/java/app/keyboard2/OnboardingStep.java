package app.keyboard2;

/**
 * An object that steps the onboarding flow on; OnboardingCoordinator holds the navigator for it.
 */
public interface OnboardingStep {
}
