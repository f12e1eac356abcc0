package speech;

/**
 * One event of a speech session, emitted on `SpeechRecognitionListener.speechFlow` and handled by
 * `SpeechEventHandler`.
 */
public interface SpeechEvent {
}
