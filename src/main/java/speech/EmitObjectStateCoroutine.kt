/*
 * Emits the shared ReadyForSpeechEvent instance on owner.speechFlow, with no payload.
 */
package speech

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.emitObjectStateCoroutine(owner: SpeechRecognitionListener) {
    owner.speechFlow.emit(ReadyForSpeechEvent.instance)
}
