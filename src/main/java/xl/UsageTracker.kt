package xl

/** The name MiviLorButtonAdapter gives the lazy presenter that its button pushes. */
typealias UsageTracker = dagger.Lazy<*>
