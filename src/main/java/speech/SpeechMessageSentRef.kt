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
}
