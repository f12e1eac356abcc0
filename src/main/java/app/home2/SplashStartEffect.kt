package app.home2

/**
 * Runs once when the splash is first composed: reports the first screen through the fragment's
 * analytics (the body of [ViewModelEventCoroutine]).
 */
class SplashStartEffect(private val fragment: SplashFragment) {
    fun run() {
        ViewModelEventCoroutine(fragment, null).invoke(null, null)
    }
}
