/*
 * Wraps partial recognized text in a PartialResultEvent and emits it on owner.speechFlow.
 */
package speech

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.emitStringStateCoroutine(owner: SpeechRecognitionListener, partialText: String) {
    owner.speechFlow.emit(PartialResultEvent(partialText))
}
