package app.di2

/** The keyboard-scope graph under the name the keyboard's toolbar code uses. */
typealias ImeComponentImpl = ImeComponent
