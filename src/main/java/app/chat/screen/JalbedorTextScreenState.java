/*
 * Immutable snapshot of the chat screen: list entries, counter text and whether it shows,
 * clear-chat button state, error state and whether submit is enabled. States come from the full
 * constructor, the no-argument default, or copy$default, which keeps the fields chosen by a bit
 * mask from an existing state. Equality and hashing cover all six fields.
 */
package app.chat.screen;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import java.util.List;

public final class JalbedorTextScreenState {
    public final List<ListItem> entries;
    public final boolean showCounter;
    public final String counter;
    public final ClearChatButtonState clearChatButtonState;
    public final ErrorState error;
    public final boolean submitEnabled;

    /**
     * Every reference argument is checked and the booleans are not; a null entries, counter,
     * clearChatButtonState or error throws before any field is set.
     */
    public JalbedorTextScreenState(List entries, boolean showCounter, String counter, ClearChatButtonState clearChatButtonState, ErrorState error, boolean submitEnabled) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        Intrinsics.checkNotNullParameter(counter, "counter");
        Intrinsics.checkNotNullParameter(clearChatButtonState, "clearChatButtonState");
        Intrinsics.checkNotNullParameter(error, "error");
        this.entries = entries;
        this.showCounter = showCounter;
        this.counter = counter;
        this.clearChatButtonState = clearChatButtonState;
        this.error = error;
        this.submitEnabled = submitEnabled;
    }

    public JalbedorTextScreenState() {
        // Starting state: no entries, hidden counter with empty text, hidden clear button, no
        // failure and no unavailability, submit enabled.
        this(CollectionsKt.emptyList(), false, "", HiddenClearChatButton.INSTANCE, new ErrorState(false, null), true);
    }

    /**
     * Each set mask bit keeps the source's field instead of the argument: 1 entries, 2
     * showCounter, 4 counter, 8 clearChatButtonState, 16 error, 32 submitEnabled. Mask 47, every
     * bit but 16, returns a state equal to the source except for the passed errorState.
     */
    public static JalbedorTextScreenState copy$default(JalbedorTextScreenState jalbedorTextScreenState, List list, boolean showCounter, String counter, ClearChatButtonState clearChatButtonState, ErrorState errorState, boolean submitEnabled, int mask) {
        if ((mask & 1) != 0) {
            list = jalbedorTextScreenState.entries;
        }
        if ((mask & 2) != 0) {
            showCounter = jalbedorTextScreenState.showCounter;
        }
        if ((mask & 4) != 0) {
            counter = jalbedorTextScreenState.counter;
        }
        if ((mask & 8) != 0) {
            clearChatButtonState = jalbedorTextScreenState.clearChatButtonState;
        }
        if ((mask & 16) != 0) {
            errorState = jalbedorTextScreenState.error;
        }
        if ((mask & 32) != 0) {
            submitEnabled = jalbedorTextScreenState.submitEnabled;
        }
        // Throws NullPointerException for a null source even when mask is 0 and no field was read.
        jalbedorTextScreenState.getClass();
        // A null passed for a field whose bit is clear reaches these checks and throws.
        Intrinsics.checkNotNullParameter(list, "entries");
        Intrinsics.checkNotNullParameter(counter, "counter");
        Intrinsics.checkNotNullParameter(clearChatButtonState, "clearChatButtonState");
        Intrinsics.checkNotNullParameter(errorState, "error");
        return new JalbedorTextScreenState(list, showCounter, counter, clearChatButtonState, errorState, submitEnabled);
    }

    public String toString() {
        return "JalbedorTextScreenState(entries=" + entries + ", showCounter=" + showCounter + ", counter=" + counter + ", clearChatButtonState=" + clearChatButtonState + ", error=" + error + ", submitEnabled=" + submitEnabled + ")";
    }

    public int hashCode() {
        // Folds the fields in declaration order with factor 31, booleans as 1231 or 1237, so
        // reordering fields changes every hash.
        return (((((((((entries.hashCode() * 31) + (showCounter ? 1231 : 1237)) * 31) + counter.hashCode()) * 31) + clearChatButtonState.hashCode()) * 31) + error.hashCode()) * 31) + (submitEnabled ? 1231 : 1237);
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof JalbedorTextScreenState)) return false;
        JalbedorTextScreenState jalbedorTextScreenState = (JalbedorTextScreenState) object;
        if (!Intrinsics.areEqual(this.entries, jalbedorTextScreenState.entries)) return false;
        if (this.showCounter != jalbedorTextScreenState.showCounter) return false;
        if (!Intrinsics.areEqual(this.counter, jalbedorTextScreenState.counter)) return false;
        if (!Intrinsics.areEqual(this.clearChatButtonState, jalbedorTextScreenState.clearChatButtonState)) return false;
        if (!Intrinsics.areEqual(this.error, jalbedorTextScreenState.error)) return false;
        return this.submitEnabled == jalbedorTextScreenState.submitEnabled;
    }
}
