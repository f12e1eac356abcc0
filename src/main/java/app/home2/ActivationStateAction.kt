package app.home2

import activation.ui.ActivationBenefitsFragment
import app.keyboard2.SelectionState

class ActivationStateAction(
    private val deps: ScreenDependencies,
) : () -> Unit {

    override fun invoke() {
        val checker = deps.viewModel
        val enabledAndLogged = checker.checkAndLogKeyboardEnabled()
        // && binds first: runs when both checks are false, or whenever config is enabled.
        if (enabledAndLogged.not() && checker.isKeyboardEnabled().not() || deps.config.isEnabled()) {
            if (checker.isKeyboardEnabled()) {
                deps.navigator.showSuccess()
            } else if (checker.checkAndLogKeyboardEnabled()) {
                deps.navigator.showSwitchKeyboard()
            } else if (deps.navigator.currentScreen() != SelectionState.BENEFITS) {
                deps.navigator.replaceFragment(ActivationBenefitsFragment())
            }
        } else {
            // Reached when either check passed while config is disabled.
            deps.navigator.showCollectData()
        }
    }
}
