package speech;

/**
 * Owns the platform recogniser of a session; `SpeechRecognizerRecorder` is the one in use.
 */
public interface SpeechRecorder {
}
