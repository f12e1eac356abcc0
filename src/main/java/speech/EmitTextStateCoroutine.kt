/*
 * Wraps final recognized text in a FinalResultEvent and emits it on owner.speechFlow.
 */
package speech

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.emitTextStateCoroutine(owner: SpeechRecognitionListener, finalText: String) {
    owner.speechFlow.emit(FinalResultEvent(finalText))
}
