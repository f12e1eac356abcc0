/*
 * Runs the screen shown after activation. In onCreate the fragment hands itself to
 * ActivationSuccessPresenterImpl, which then loads a deeplink that sets the finish button's text
 * and the onPermissionGranted action. When the view is created, a random draw against the SDK's
 * advert probability, gated by a stored data-sharing flag, either starts an interstitial whose
 * events go to the presenter or shows the content at once. On Android 13 and above the
 * notification permission is asked for on view creation and again on the finish tap, and only the
 * tap, through permissionresult, lets the final action run.
 */
package activationsuccess

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.aitype.android.theme.twcolorsoundskeyboard.databinding.MochaActivationSuccessFragmentBinding
import com.qualeren.sdk.adverts.NimbusAdController

import common.logger
import common.loggingExceptionHandler

import app.di2.getDefaultInputMethodId

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen

import ui.DialogLifecycleListener
import common.launchSafely

/**
 * Screen shown once the keyboard has been activated. It may show a fullscreen advert and offers a
 * finish button that follows the deeplink, if any.
 */
class ActivationSuccessFragment : Fragment(), DialogLifecycleListener, ActivationSuccessView {

    /**
     * Builds a fresh advert controller each time a view creation decides to show an ad; it must be
     * assigned before onViewCreated.
     */
    lateinit var adControllerFactory: () -> NimbusAdController

    /**
     * Must be assigned before onCreate, which reads it, and every use casts it to
     * ActivationSuccessPresenterImpl, so any other implementation fails with a ClassCastException.
     */
    lateinit var presenter: ActivationSuccessPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView; the presenter's binding!! accesses throw
     * if they run outside that window.
     */
    var binding: MochaActivationSuccessFragmentBinding? = null

    /**
     * Becomes true only when the finish button is tapped; every permission path checks it, so the
     * request made from onViewCreated never finishes the screen on its own.
     */
    var permissionresult = false

    var advertController: NimbusAdController? = null

    /**
     * Registered at construction, because the Activity Result API requires registration before the
     * fragment is created.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
            if (permissionresult) {
                onPermissionGranted()
            }
        }

    /**
     * Stays a no-op until loadDeeplink replaces it, so a tap before the deeplink has loaded does
     * nothing.
     */
    var onPermissionGranted: () -> Unit = {}

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun trackClick(action: ActivationSuccessAction) {
        // The event is sent through the presenter's Analytics, tagged with the action's enum name
        // and the ALL_SETUP screen.
        val presenterImpl = presenter as ActivationSuccessPresenterImpl
        val event = AnalyticsEvent.buildButtonTappedEvent(action.name, AnalyticsScreen.ALL_SETUP)
        presenterImpl.analytics.collect(event, false)
    }

    /**
     * Links the presenter back to this view; presenter methods cast view to this fragment, so this
     * link must exist before any of them runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (presenter as ActivationSuccessPresenterImpl).view = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return MochaActivationSuccessFragmentBinding.inflate(inflater, container, false).also {
            binding = it

            val presenterImpl = presenter as ActivationSuccessPresenterImpl
            // Tying the scope to the view lifecycle cancels a pending deeplink load when the view
            // is destroyed.
            presenterImpl.scope = viewLifecycleOwner.lifecycleScope

            // The load runs asynchronously, and its result is applied by writing the button text
            // and onPermissionGranted directly on this fragment.
            presenterImpl.scope.launchSafely { presenterImpl.loadDeeplink() }
        }.root
    }

    override fun onDestroyView() {
        // The listener is removed from the view while it is still attached, before the reference
        // is dropped, so the presenter is not called after the view is gone.
        val listener = layoutListener
        if (listener != null) {
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
        layoutListener = null
        // Destroying the controller here keeps an advert from outliving the view it was shown
        // over.
        advertController?.destroy()
        advertController = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        val presenterImpl = presenter as ActivationSuccessPresenterImpl
        // adPending is set by an AdLoaded event, so returning here means the interstitial was
        // shown; the controller is dropped and the hidden content is revealed.
        if (presenterImpl.adPending) {
            val fragment = presenterImpl.view as ActivationSuccessFragment
            fragment.advertController?.destroy()
            fragment.advertController = null
            presenterImpl.showContent()
            presenterImpl.adPending = false
        }
        // Without consent, or without this keyboard selected, the user goes back to the matching
        // onboarding step: a keyboard that is enabled but not selected goes to selection, and one
        // that is not enabled goes to enabling.
        val consentGiven = presenterImpl.preferences.hasGivenConsent()
        val navigator = presenterImpl.navigator
        if (!consentGiven) {
            navigator.navigateToConsent()
        } else {
            val checker = presenterImpl.keyboardEnabledChecker
            if (!checker.isKeyboardSelected()) {
                if (checker.isKeyboardEnabled) {
                    navigator.navigateToKeyboardSelection()
                } else {
                    navigator.navigateToKeyboardEnabling()
                }
            }
        }
        // Baseline for trackKeyboardSwitch; it stays null until the first resume, so no switch is
        // reported before then.
        presenterImpl.lastKeyboardPackage = presenterImpl.context.getDefaultInputMethodId()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val presenterImpl = presenter as ActivationSuccessPresenterImpl
        val advert = presenterImpl.probabilityProvider()
        val log = logger
        log.d("on view created. ad probability: " + advert.probability)
        // nextDouble returns a value in [0, 1), so a probability of 0.3 shows the ad for about
        // three draws in ten, and 1.0 always shows it.
        val randomlyShowAd = Random(System.currentTimeMillis()).nextDouble() <= advert.probability
        log.d("randomlyShowAd = $randomlyShowAd")
        // A missing preference counts as accepted.
        val userAcceptThirdPartyDataSharing = presenterImpl.preferences.sharedPreferences
            .getBoolean("user_accepted_third_party_data_sharing", true)
        log.d("userAcceptThirdPartyDataSharing = $userAcceptThirdPartyDataSharing")
        if (randomlyShowAd && userAcceptThirdPartyDataSharing) {
            log.d("show ad")
            val fragment = presenterImpl.view as ActivationSuccessFragment
            // The spinner covers the wait, and the content stays hidden until showContent runs
            // from onResume or from an ad failure or destroy event.
            fragment.binding!!.spinner.visibility = View.VISIBLE
            val controller = fragment.adControllerFactory()
            log.i("new advertController = " + controller.hashCode())
            // Events are collected on the fragment's lifecycle scope, not the view's, with errors
            // routed to the logging handler.
            controller.eventChannel
                .onEach(fragment.presenter::handleNimbusAdvertEvent)
                .launchIn(CoroutineScope(fragment.lifecycleScope.coroutineContext + loggingExceptionHandler()))
            controller.showInterstitial(fragment.requireActivity())
            fragment.advertController = controller
            // Each ad request is recorded as a nimbus_request event tagged
            // interstitial_onboarding.
            val event = AnalyticsEvent("nimbus_request", 0)
            event.putString("extra", "interstitial_onboarding")
            presenterImpl.tracker.analytics.collect(event, false)
        } else {
            log.d("do not show ad")
            // With no advert, the content is revealed straight away.
            presenterImpl.showContent()
        }

        // The finish button accepts: on Tiramisu and above the permission request comes first and
        // its result finishes; older versions finish at once.
        binding!!.finishButton.setOnClickListener {
            permissionresult = true
            // Below Tiramisu there is no runtime notification permission, so the final action runs
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requestNotificationPermission() else onPermissionGranted()
        }

        // Keeps the added listener so that it can be removed again in onDestroyView.
        val listener = ViewTreeObserver.OnGlobalLayoutListener { presenterImpl.trackKeyboardSwitch() }
        layoutListener = listener
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // On Android Tiramisu and above, request a notification permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // This call runs with permissionresult still false, so a grant here only asks and
            // never finishes the screen.
            requestNotificationPermission()
        }
    }

    /**
     * There are three outcomes: an existing grant runs the final action if the finish button was
     * tapped, a rationale case shows a dialog that cannot be cancelled, and otherwise the system
     * prompt opens and its callback applies the same permissionresult check.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun requestNotificationPermission() {
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            if (permissionresult) {
                onPermissionGranted()
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
            // The user has previously denied the permission. Ask them if they want to go to settings.
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.pn_permission_title)
                .setMessage(R.string.pn_permission_message)
                .setPositiveButton(R.string.pn_go_to_settings) { dialog, _ ->
                    trackClick(ActivationSuccessAction.SETTINGS)
                    dialog.dismiss()
                    // The final action runs right after settings opens, without waiting for the
                    // user to return.
                    startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                    })
                    if (permissionresult) {
                        onPermissionGranted()
                    }
                }
                .setNegativeButton(R.string.pn_cancel) { dialog, _ ->
                    trackClick(ActivationSuccessAction.CANCEL)
                    dialog.dismiss()
                    if (permissionresult) {
                        onPermissionGranted()
                    }
                }
                .setCancelable(false)
                .create()
                .show()
        } else {
            // The answer arrives in permissionLauncher's callback.
            permissionLauncher.launch(permission)
        }
    }

}
