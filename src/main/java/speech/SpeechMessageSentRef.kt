package speech

class SpeechMessageSentRef(
    private val feature: SpeechToTextFeature,
    private val selector: Int,
) : (CharSequence) -> Unit {
    override fun invoke(p1: CharSequence) {
        // Only blank or whitespace text stops the feature; other text is ignored.
        if (p1.isBlank()) {
            feature.onStop()
        }
    }

    // Equal when bound to the same feature, like the function reference it stands for, so that
    // onStop removes the callback that startup added.
    override fun equals(other: Any?): Boolean = other is SpeechMessageSentRef && other.feature === feature

    override fun hashCode(): Int = System.identityHashCode(feature)
}
