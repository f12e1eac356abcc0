package app.prefs

import app.di2.AppComponent
import app.ime.bridge.KeyboardComponents

/**
 * What the clipboard toolbar button is built from: the app-wide component (its analytics) and
 * the keyboard's parts (its editor and lifecycle).
 */
class ClipboardButtonComponent(
    @JvmField val appComponent: AppComponent,
    @JvmField val components: KeyboardComponents,
)
