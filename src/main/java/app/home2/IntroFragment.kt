package app.home2

/** The splash screen under the name ActivationActivity starts and registers it by. */
typealias IntroFragment = SplashFragment
