package app.keyboard2;

/**
 * The onboarding screen that ActivationActivity shows, as OnboardingNavigator reads it from the
 * fragment in R.id.fragment_container. NONE means no onboarding fragment is shown yet.
 */
public enum OnboardingScreen {
    SPLASH,
    BENEFITS,
    COLLECT_DATA,
    ADD_KEYBOARD,
    SWITCH_KEYBOARD,
    SUCCESS,
    NONE
}
