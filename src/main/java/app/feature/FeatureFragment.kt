package app.feature

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import activationstep.ActivationStepViewModel
import app.analytics2.AnalyticsEvent
import app.dialog.DialogLifecycleListener
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.inputmethod.latin.utils.UncachedInputMethodManagerUtils

/**
 * The switch-keyboard step: its button opens the system's input-method picker; once this keyboard
 * is the current input method (checked when the picker closes and on resume), the flow moves on
 * to the success screen.
 */
class FeatureFragment : Fragment(), DialogLifecycleListener {

    /** Set by the activation component's injector before the fragment is attached. */
    lateinit var viewModel: ActivationStepViewModel

    /** The same view model, under the name the click handlers read it by. */
    val presenter: ActivationStepViewModel
        get() = viewModel

    private var focusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.mocha_activation_switch_keyboard_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.stepTitle).text =
            getString(R.string.activation_switch_keyboard_title, getString(R.string.mocha_keyboard_name))
        view.findViewById<Button>(R.id.stepButton).setOnClickListener { openKeyboardPicker() }
        // The picker is a dialog over this window: its closing gives the focus back.
        val listener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
            if (hasFocus) {
                moveOnIfSelected()
            }
        }
        focusListener = listener
        view.viewTreeObserver.addOnWindowFocusChangeListener(listener)
    }

    override fun onDestroyView() {
        focusListener?.let { view?.viewTreeObserver?.removeOnWindowFocusChangeListener(it) }
        focusListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        moveOnIfSelected()
    }

    /** Tracks the click and opens the system's input-method picker. */
    fun openKeyboardPicker() {
        viewModel.analytics.collect(AnalyticsEvent("switch_keyboard", 0), false)
        inputMethodManager().showInputMethodPicker()
    }

    /** Moves on to the success screen once this keyboard is the current one; true when it did. */
    fun moveOnIfSelected(): Boolean {
        if (!isResumed) {
            return false
        }
        if (!UncachedInputMethodManagerUtils.isImeFullyEnabled(requireContext(), inputMethodManager())) {
            return false
        }
        viewModel.navigator.showSuccess()
        return true
    }

    private fun inputMethodManager(): InputMethodManager =
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
