/*
 * Event holding the final recognized text of an utterance. The event handler types the part not
 * yet typed, clears its stored partials and then stops the session. Equality and hash depend only
 * on the text, so two finals with the same text are equal.
 */
package speech;

import androidx.constraintlayout.widget.i_2;

import kotlin.jvm.internal.Intrinsics;

public final class FinalResultEvent implements SpeechResultEvent {
    public final String text;

    public FinalResultEvent(String text) {
        // A null text throws here, so getText never yields null.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinalResultEvent)) {
            return false;
        }
        FinalResultEvent speechResultEvent = (FinalResultEvent) other;
        return Intrinsics.areEqual(this.text, speechResultEvent.text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Final(text=");
        return i_2.l(sb, this.text, ")");
    }
}
