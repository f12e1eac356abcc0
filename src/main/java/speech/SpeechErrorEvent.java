/*
 * Event carrying the recognizer's integer error code. The event handler ends the session on any
 * error, whatever the code. Equality and hash depend only on the code, and the hash is the code
 * itself.
 */
package speech;

import strings.StringOps;

public final class SpeechErrorEvent implements SpeechEvent {
    public final int code;

    public SpeechErrorEvent(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpeechErrorEvent)) {
            return false;
        }
        SpeechErrorEvent speechErrorEvent = (SpeechErrorEvent) other;
        return this.code == speechErrorEvent.code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Error(code=");
        return StringOps.appendIntField(sb, this.code, ")");
    }
}
