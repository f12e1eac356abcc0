package activation.ui

/** The benefits screen under the name ActivationActivity registers it by. */
typealias ActivationFragment = ActivationBenefitsFragment
