package jalbedor.activation

/** The add-keyboard screen under the name ActivationActivity registers it by. */
typealias ActivationStepFragment = ActivationAddKeyboardFragment
