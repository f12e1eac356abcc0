package speech;

/**
 * Counts a session's duration and committed characters; `SessionAnalytics` is the one in use.
 */
public interface SpeechAnalytics {
}
