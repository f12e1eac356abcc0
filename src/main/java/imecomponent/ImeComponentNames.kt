package imecomponent

import android.content.Context
import android.view.LayoutInflater
import app.di2.DaggerAppComponent
import app.di2.getLayoutInflater

/** The keyboard-scope graph under the name the input method service uses (app.di2.ImeComponent). */
typealias ImeComponentImpl = app.di2.ImeComponent

/** Where the input method service finds the app-wide graph; startup.initApp sets it. */
object DependencyGraph {
    lateinit var component: DaggerAppComponent
}

/** A layout inflater for the keyboard's own views, themed with the app theme. */
fun themedLayoutInflater(context: Context): LayoutInflater = context.getLayoutInflater()
