package jalbedor.activation

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import addkeyboard.AddKeyboardViewModel
import app.analytics2.AnalyticsEvent
import app.dialog.DialogLifecycleListener
import app.keyboard2.ActivationHandler
import com.aitype.android.theme.twcolorsoundskeyboard.R

/**
 * The add-keyboard step: its button opens the system's input-method settings and polls until the
 * keyboard is enabled there; the poll brings the activation screen back, and this step then moves
 * on to the switch step.
 */
class ActivationAddKeyboardFragment : Fragment(), DialogLifecycleListener {

    /** Set by the activation component's injector before the fragment is attached. */
    lateinit var viewModel: AddKeyboardViewModel

    /** The same view model, under the name the click handlers read it by. */
    val presenter: AddKeyboardViewModel
        get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.mocha_activation_add_keyboard_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.stepTitle).text =
            getString(R.string.activation_add_keyboard_title, getString(R.string.mocha_keyboard_name))
        view.findViewById<Button>(R.id.stepButton).setOnClickListener { openKeyboardSettings() }
    }

    override fun onResume() {
        super.onResume()
        // Back from the settings screen: move on if the keyboard was enabled there.
        viewModel.moveOnIfEnabled()
    }

    override fun onDestroy() {
        viewModel.stopPolling()
        super.onDestroy()
    }

    /** Tracks the click, starts polling and opens the system's input-method settings. */
    fun openKeyboardSettings() {
        viewModel.analytics.collect(AnalyticsEvent("add_keyboard", 0), false)
        val activity = viewModel.navigator.activity
        viewModel.stopPolling()
        val pollHandler = ActivationHandler(activity, null)
        pollHandler.sendMessageDelayed(pollHandler.obtainMessage(0), pollHandler.initialDelayMs.toLong())
        viewModel.pollHandler = pollHandler
        val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        activity.startActivity(intent)
    }
}
