package ads2

import kotlinx.coroutines.launch

/**
 * Runs when an ad of the AdMob strip opens (the ad loader's opened callbacks): the keyboard hides
 * itself shortly after, in the strip's scope, so the ad's page is not covered.
 */
class AdOpenedObserver(private val adView: AdView) : () -> Unit {
    override fun invoke() {
        adView.scope.launch { DelayedHideAction(adView).hide() }
    }
}
