package app.keyboard2

/** The name under which ActivationActivity and the splash routing read the onboarding screen. */
typealias SelectionState = OnboardingScreen
