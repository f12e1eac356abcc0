/*
 * Marker event for the recognizer being ready to listen. It holds no data, and the event handler
 * answers it by showing the mic view over the toolbar and recording the session start time.
 */
package speech;

public final class ReadyForSpeechEvent implements SpeechEvent {
    public static final ReadyForSpeechEvent instance = new ReadyForSpeechEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadyForSpeechEvent)) {
            return false;
        }
        ReadyForSpeechEvent speechEvent = (ReadyForSpeechEvent) other;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant is enough, because every instance equals every other.
        return -2055454473;
    }

    @Override
    public final String toString() {
        return "ReadyForSpeech";
    }
}
