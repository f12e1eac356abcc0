package app.compose

/**
 * Implemented by the activity hosting ConsentFragment (ActivationActivity), which moves the
 * activation flow on once the consent screen is done.
 */
interface ConsentListener

/** The name under which ActivationActivity implements [ConsentListener]. */
typealias ConsentFragmentHost = ConsentListener
