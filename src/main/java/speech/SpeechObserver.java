package speech;

/**
 * The source of a session's speech events; `SpeechRecognitionListener` is the one in use.
 */
public interface SpeechObserver {
}
