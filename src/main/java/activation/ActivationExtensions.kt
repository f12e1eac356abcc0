package activation

/** The activation launcher under the name the workers inject it by. */
typealias ActivationExtensions = app.activation.ActivationLauncher
