/*
 * Toolbar state that carries clipboard text and an optional description. Two states are equal when
 * both fields are equal, and two null descriptions count as equal.
 */
package app.ime.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class ClipboardState implements RestoredToolbarState {
    public final String description;
    public final String text;

    /**
     * text must be non-null, or checkNotNullParameter throws; description may be null.
     */
    public ClipboardState(String description, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.description = description;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClipboardState)) {
            return false;
        }
        ClipboardState other = (ClipboardState) obj;
        return Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.text, other.text);
    }

    @Override
    public final int hashCode() {
        int descriptionHash;
        String str = this.description;
        if (str == null) {
            descriptionHash = 0;
        } else {
            descriptionHash = str.hashCode();
        }
        // A null description hashes as 0, so description null and text "a" gives 0 * 31 + 97 = 97.
        return this.text.hashCode() + (descriptionHash * 31);
    }

    @Override
    public final String toString() {
        // The builder holds the prefix up to ", text="; the helper is given that builder, the text
        // and ")".
        return androidx.constraintlayout.widget.i_2.l(new StringBuilder("Clipboard(description=").append(this.description)
                .append(", text="), this.text, ")");
    }
}
