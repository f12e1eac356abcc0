/*
 * Chooses by selector: 0 logs and then calls owner.onStop(), 1 only stops, and any other value
 * builds a SpeechMicView from owner.context.
 */
package speech

import app.links.AppLog

class SpeechMicViewFactory(
    private val owner: SpeechToTextFeature,
    private val selector: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (selector) {
            0 -> {
                AppLog.logger.verbose("onToolbarKeyboardButtonClicked")
                owner.onStop()
            }
            1 -> owner.onStop()
            else -> SpeechMicView(owner.context)
        }
    }
}
