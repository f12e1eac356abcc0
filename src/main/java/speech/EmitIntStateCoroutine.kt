/*
 * Wraps the error code in a SpeechErrorEvent and emits it on owner.speechFlow.
 */
package speech

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.emitIntStateCoroutine(owner: SpeechRecognitionListener, error: Int) {
    owner.speechFlow.emit(SpeechErrorEvent(error))
}
