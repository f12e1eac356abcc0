package addkeyboard

/** The add-keyboard step's view model under the name the click handlers read it by. */
typealias AddKeyboardPresenterImpl = AddKeyboardViewModel
