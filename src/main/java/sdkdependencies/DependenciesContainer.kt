package sdkdependencies

/** The app-wide graph as the input method service holds it (see imecomponent.DependencyGraph). */
typealias DependenciesContainer = app.di2.DaggerAppComponent
