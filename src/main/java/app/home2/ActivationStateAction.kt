package app.home2

import activation.ui.ActivationBenefitsFragment
import app.keyboard2.SelectionState

class ActivationStateAction(
    private val deps: ScreenDependencies,
) : () -> Unit {

    override fun invoke() {
        val checker = deps.viewModel
        val enabledAndLogged = checker.checkAndLogKeyboardEnabled()
        // && binds first: runs when both checks are false, or once data collection was asked.
        if (enabledAndLogged.not() && checker.isKeyboardEnabled.not() || deps.config.hasAskedDataCollection()) {
            if (enabledAndLogged) {
                deps.navigator.showSuccess()
            } else if (checker.isKeyboardEnabled) {
                deps.navigator.showSwitchKeyboard()
            } else if (deps.navigator.currentScreen() != SelectionState.BENEFITS) {
                deps.navigator.replaceFragment(ActivationBenefitsFragment())
            }
        } else {
            // Reached when the keyboard is enabled but data collection was not asked yet.
            deps.navigator.showCollectData()
        }
    }
}
