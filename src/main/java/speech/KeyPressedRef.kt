package speech

class KeyPressedRef(
    private val feature: SpeechToTextFeature,
    private val selector: Int,
) : (Int, Int) -> Boolean {
    /**
     * Any key press stops the feature, and every key returns false.
     */
    override fun invoke(p1: Int, p2: Int): Boolean {
        feature.onStop()
        return false
    }

    // Equal when bound to the same feature, like the function reference it stands for, so that
    // onStop removes the callback that startup added.
    override fun equals(other: Any?): Boolean = other is KeyPressedRef && other.feature === feature

    override fun hashCode(): Int = System.identityHashCode(feature)
}
