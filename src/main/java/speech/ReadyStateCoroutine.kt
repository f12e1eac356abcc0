/*
 * Emits the shared BeginningOfSpeechEvent instance on owner.speechFlow, with no payload.
 */
package speech

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.readyStateCoroutine(owner: SpeechRecognitionListener) {
    owner.speechFlow.emit(BeginningOfSpeechEvent.instance)
}
