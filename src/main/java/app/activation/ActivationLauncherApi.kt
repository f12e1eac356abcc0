package app.activation

/** The activation launcher that the wiring hands out (app.keyboard2.ActivationLauncher). */
interface ActivationLauncherApi
