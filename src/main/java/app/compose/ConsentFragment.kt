/*
 * Hosts the data-consent screen as a Compose view inside a fragment. onAttach keeps the host as
 * the ConsentListener when it implements that interface. onCreate then seeds the shared view-model
 * state and logs a screen-shown event, and onCreateView renders ConsentScreenContent from that
 * state, opening links through the platform URI handler. presenter must be assigned before
 * onCreate runs. On resume, once the host's history records that data collection was asked, the
 * fragment moves the activation flow on.
 */
package app.compose

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.keyboard2.KeyboardEnabledChecker
import app.analytics2.AnalyticsScreen
import app.lifecycle.DialogLifecycleListener
import app.analytics2.EventUtils
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity

class ConsentFragment : Fragment(), DialogLifecycleListener {
    /**
     * Every use casts this to CollectDataViewModel, so assigning any other CollectDataContract
     * makes those casts throw.
     */
    lateinit var presenter: CollectDataContract
    var listener: ConsentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a ConsentListener leaves listener null, and onResume then does
        // nothing.
        listener = context as? ConsentListener
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val collectDataViewModel = presenter as CollectDataViewModel
        while (true) {
            val mutableState = collectDataViewModel.mutableState
            val old = mutableState.value
            // showDataCollectionOption is seeded from thirdPartyCheck on every creation. The loop retries
            // if the state changed concurrently.
            if (mutableState.compareAndSet(old, old.copy(showDataCollectionOption = collectDataViewModel.thirdPartyCheck()))) {
                break
            }
        }
        collectDataViewModel.analytics.track(EventUtils.buildScreenShownEvent(AnalyticsScreen.DATA_CONSENT, null), false)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view rather than the fragment itself.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // collectAsState recomposes the screen for each new state value.
            val uiState = (presenter as CollectDataViewModel).mutableState.collectAsState()
            val uriHandler = LocalUriHandler.current
            ConsentScreenContent(this, composeView, uiState) { url -> uriHandler.openUri(url) }
        }
        return composeView
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        val consentListener = listener
        if (consentListener != null) {
            // This assumes the listener is an ActivationActivity; any other ConsentListener makes
            // this cast throw.
            val activationActivity = consentListener as ActivationActivity
            if (activationActivity.activationHistory.hasAskedDataCollection()) {
                // An already enabled keyboard goes straight to the next step. Otherwise
                // checkAndLogKeyboardEnabled decides between the keyboard picker and the keyboard
                // settings.
                if ((activationActivity.state as KeyboardEnabledChecker).isKeyboardEnabled) {
                    activationActivity.navigator.openNextStep()
                } else if ((activationActivity.state as KeyboardEnabledChecker).checkAndLogKeyboardEnabled()) {
                    activationActivity.navigator.openKeyboardPicker()
                } else {
                    activationActivity.navigator.openKeyboardSettings()
                }
            }
        }
    }
}
