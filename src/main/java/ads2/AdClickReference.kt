package ads2

/**
 * Every kind value, including 0, forwards the click to onAdClicked.
 */
class AdClickReference(private val listenerSet: ObserverSet, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> listenerSet.onAdClicked()
            else -> listenerSet.onAdClicked()
        }
    }
}
