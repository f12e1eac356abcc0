package activationsuccess

import com.qualeren.sdk.adverts.AdEvent as NimbusAdvertEvent

/** The success screen's presenter (ActivationSuccessPresenterImpl). */
interface ActivationSuccessPresenter {
    /** Reacts to an event of the interstitial advert shown on the success screen. */
    fun handleNimbusAdvertEvent(event: NimbusAdvertEvent)
}
