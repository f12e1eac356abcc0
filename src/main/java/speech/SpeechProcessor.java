package speech;

/**
 * Turns recognition results into committed text; `SpeechToTextProcessor` is the one in use.
 */
public interface SpeechProcessor {
}
