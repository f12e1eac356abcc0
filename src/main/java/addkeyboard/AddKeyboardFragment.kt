package addkeyboard

/** The add-keyboard screen under the name the click handlers read it by. */
typealias AddKeyboardFragment = jalbedor.activation.ActivationAddKeyboardFragment
