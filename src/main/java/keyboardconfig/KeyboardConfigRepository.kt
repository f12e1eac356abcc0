package keyboardconfig

/** The keyboard's configuration assets (KBToolbar/KBConfig/KBThemes/KBActivation.json). */
typealias KeyboardConfigRepository = app.activation.config.SlideResources
