package switchkeyboard

/** The switch-keyboard step's view model under the name the click handlers read it by. */
typealias SwitchKeyboardPresenterImpl = activationstep.ActivationStepViewModel
