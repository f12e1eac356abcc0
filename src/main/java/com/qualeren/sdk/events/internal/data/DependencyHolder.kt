package com.qualeren.sdk.events.internal.data

/**
 * The parts a toolbar button adapter gathers before it builds its button: the context, the
 * keyboard's lifecycle owner and navigator, the presenter's provider and the repository factory.
 */
class DependencyHolder {
    var context: Any? = null
    var lifecycleOwner: Any? = null
    var usageTrackerProvider: Any? = null
    var navigator: Any? = null
    var repoFactory: Any? = null
}
