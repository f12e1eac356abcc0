/*
 * Marker event for the recognizer reporting that speech has begun. It holds no data, and the event
 * handler answers it by switching the mic view to its in-speech message.
 */
package speech;

public final class BeginningOfSpeechEvent implements SpeechEvent {

    public static final BeginningOfSpeechEvent instance = new BeginningOfSpeechEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BeginningOfSpeechEvent)) {
            return false;
        }
        BeginningOfSpeechEvent speechEvent = (BeginningOfSpeechEvent) other;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant is consistent with equals, because every instance is equal to every
        // other.
        return 1044279015;
    }

    @Override
    public final String toString() {
        return "BeginningOfSpeech";
    }
}
