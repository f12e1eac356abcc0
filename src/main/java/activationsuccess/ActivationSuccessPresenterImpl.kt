/*
 * Backs the activation success fragment: the view is wired in onCreate and the view-lifecycle
 * scope in onCreateView, and then the presenter loads the deeplink, reacts to advert events and
 * reveals the content. Most methods cast view to ActivationSuccessFragment and write its binding
 * directly, so they work only while that fragment's view exists. adPending links
 * handleNimbusAdvertEvent to the fragment's onResume, and lastKeyboardPackage links onResume to
 * trackKeyboardSwitch, which reports keyboard changes to analytics.
 */
package activationsuccess

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.adverts.AdDestroyed
import com.qualeren.sdk.adverts.AdLoadFailed
import com.qualeren.sdk.adverts.AdLoaded
import com.qualeren.sdk.adverts.AdEvent as NimbusAdvertEvent
import com.qualeren.sdk.adverts.NimbusFullscreenAdvert

import common.launchSafely

import app.di2.getDefaultInputMethodId

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

import app.keyboard2.KeyboardEnabledChecker
import app.keyboard2.OnboardingNavigator
import app.keyboard2.OnboardingPreferences

import setup.ActivationSteps

import app.activation.config.SlideResources

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen

class ActivationSuccessPresenterImpl(
    val analytics: Analytics,
    val navigator: OnboardingNavigator,
    val keyboardEnabledChecker: KeyboardEnabledChecker,
    val context: Context,
    val activationActivity: ActivationActivity,
    val preferences: OnboardingPreferences,
    val deeplinkSource: SlideResources,
    val tracker: AnalyticsEventSink
) : ActivationSuccessPresenter {

    val activationSteps = ActivationSteps

    val activity: ActivationActivity
        get() = activationActivity

    /**
     * Read in onViewCreated for the advert's probability, with a new SDK lookup on each call.
     */
    val probabilityProvider: () -> NimbusFullscreenAdvert = { MochaSdk.Adverts().nimbusFullscreenAdvert }

    /**
     * Set by AdLoaded and cleared by the fragment's onResume or by a failure or destroy event.
     */
    var adPending = false

    var lastKeyboardPackage: String? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope

    lateinit var view: ActivationSuccessView

    /**
     * Loads the deeplink and sets the finish button's text and action accordingly.
     */
    suspend fun loadDeeplink() {
        // await suspends on the Rx source until it emits the deeplink string.
        val source = deeplinkSource.loadBenefits()
        val deeplink = source.await()
        val fragment = view as ActivationSuccessFragment
        // A blank or whitespace-only deeplink counts as having none.
        fragment.binding!!.finishButton.text = if (deeplink.isBlank()) {
            fragment.getString(R.string.jalbedor_activation_success_no_deeplink)
        } else {
            fragment.getString(
                R.string.jalbedor_activation_success_with_deeplink,
                fragment.getString(R.string.mocha_keyboard_name)
            )
        }
        // Both actions finish the hosting activity, and when there is a deeplink it is first
        // opened with ACTION_VIEW.
        fragment.onPermissionGranted = if (deeplink.isBlank()) {
            { fragment.requireActivity().finish() }
        } else {
            {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
                fragment.requireActivity().finish()
            }
        }
    }

    /**
     * Records a switch of the default keyboard since the last known one.
     */
    fun trackKeyboardSwitch() {
        // A missing id on either side ends the check, so nothing is reported until onResume has
        // stored a baseline.
        val currentKeyboardPackage = context.getDefaultInputMethodId() ?: return
        val lastPackage = lastKeyboardPackage ?: return
        if (currentKeyboardPackage != lastPackage) {
            // The current id is compared with the app's package name: if they are equal the switch
            // counts as to this keyboard, and anything else counts as to another.
            val name = if (currentKeyboardPackage == context.packageName) {
                "keyboard_switched_to_us"
            } else {
                "keyboard_switched_to_other"
            }
            val item = AnalyticsEvent(name, 0)
            item.putString("from", lastPackage)
            item.putString("to", currentKeyboardPackage)
            item.putString("reason", "onboarding")
            analytics.collect(item, false)
            // The baseline moves to the new id, so repeated layout passes report a given switch
            // only once.
            lastKeyboardPackage = currentKeyboardPackage
        }
    }

    /**
     * A loaded advert is about to show over this screen, which drops it on return (onResume); a
     * failed or destroyed one gives way to the content at once.
     */
    override fun handleNimbusAdvertEvent(event: NimbusAdvertEvent) {
        // Event types other than these three are ignored.
        when (event) {
            is AdLoaded -> adPending = true
            is AdLoadFailed, is AdDestroyed -> {
                adPending = false
                showContent()
            }
            else -> {}
        }
    }

    fun showContent() {
        val fragment = view as ActivationSuccessFragment
        // The spinner is hidden from a launched coroutine, while the content is shown at once;
        // binding!! throws if the view has been destroyed.
        fragment.lifecycleScope.launchSafely {
            fragment.binding?.spinner?.visibility = View.GONE
        }
        fragment.binding!!.contentGroup.visibility = View.VISIBLE

        // This event is sent on every call, so each path that reveals the content records its own
        // screen-shown event.
        analytics.collect(AnalyticsEvent.buildScreenShownEvent(AnalyticsScreen.ALL_SETUP, null), false)
    }

}
