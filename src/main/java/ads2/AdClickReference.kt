package ads2

/**
 * Every kind value, including 0, forwards the click to the set's listeners.
 */
class AdClickReference(private val listenerSet: ListenerSet, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> listenerSet.notifyListeners()
            else -> listenerSet.notifyListeners()
        }
    }
}
