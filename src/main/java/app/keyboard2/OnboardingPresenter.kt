package app.keyboard2

/** The name under which ActivationActivity builds and reads its OnboardingCoordinator. */
typealias OnboardingPresenter = OnboardingCoordinator
