package fh

/** The switch-keyboard screen under the name ActivationActivity registers it by. */
typealias ActivationScreenFragment = app.feature.FeatureFragment
