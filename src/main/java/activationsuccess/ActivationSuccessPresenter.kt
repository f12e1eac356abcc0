package activationsuccess

import com.qualeren.sdk.adverts.NimbusAdvertEvent

/** The success screen's presenter (ActivationSuccessPresenterImpl). */
interface ActivationSuccessPresenter {
    /** Reacts to an event of the interstitial advert shown on the success screen. */
    fun handleNimbusAdvertEvent(event: NimbusAdvertEvent)
}
