package coreimpl

/** The app-wide graph under the name the themes toolbar button casts to. */
typealias AppComponentImpl = app.di2.DaggerAppComponent
