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
}
