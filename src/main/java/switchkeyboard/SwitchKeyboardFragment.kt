package switchkeyboard

/** The switch-keyboard screen under the name the navigator and click handlers use. */
typealias SwitchKeyboardFragment = app.feature.FeatureFragment
