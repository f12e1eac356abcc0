/*
 * Event holding interim text while speech is still going on. The event handler types only what
 * extends the previous partial, then stores this event so the next partial is trimmed against it.
 * Equality and hash depend only on the text.
 */
package speech;

import androidx.constraintlayout.widget.i_2;

import kotlin.jvm.internal.Intrinsics;

public final class PartialResultEvent implements SpeechResultEvent {
    public final String text;

    public PartialResultEvent(String text) {
        // A null text throws here, so the handler can trim getText without a null check.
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
        if (!(other instanceof PartialResultEvent)) {
            return false;
        }
        PartialResultEvent speechResultEvent = (PartialResultEvent) other;
        return Intrinsics.areEqual(this.text, speechResultEvent.text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Partial(text=");
        return i_2.l(sb, this.text, ")");
    }
}
