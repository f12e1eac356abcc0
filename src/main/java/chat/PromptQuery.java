/*
 * Value pair of the latest prompt and the full prompt, with field-wise equality and a combined
 * hash.
 */
package chat;

import androidx.constraintlayout.widget.i_2;

import kotlin.jvm.internal.Intrinsics;

public final class PromptQuery {

    public final String latestPrompt;

    public final String fullPrompt;

    @Override
    public final String toString() {
        return i_2.l((new StringBuilder("Query(latestPrompt=")).append(latestPrompt).append(", fullPrompt="), fullPrompt, ")");
    }

    @Override
    public final boolean equals(Object instance) {
        if (this == instance) {
            return true;
        }
        if (!(instance instanceof PromptQuery)) {
            return false;
        }
        PromptQuery another = (PromptQuery) instance;
        // areEqual treats two nulls as equal, so equals also handles null fields.
        if (!Intrinsics.areEqual(latestPrompt, another.latestPrompt)) {
            return false;
        }
        return Intrinsics.areEqual(fullPrompt, another.fullPrompt);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on each field directly, so both fields must be non-null. For example, "a"
        // (97) and "b" (98) give 97*31+98 = 3105.
        int i = latestPrompt.hashCode() * 31;
        return fullPrompt.hashCode() + i;
    }

    public PromptQuery(String latestPrompt, String fullPrompt) {
        this.latestPrompt = latestPrompt;
        this.fullPrompt = fullPrompt;
    }
}
