/*
 * Immutable pair of whether the last query failed and an optional SessionError, with value-style
 * equality and hashing.
 */
package app.chat.screen;

public final class ErrorState {
    public final boolean lastQueryFailed;
    public final SessionError unavailability;

    public ErrorState(boolean lastQueryFailed, SessionError sessionError) {
        this.lastQueryFailed = lastQueryFailed;
        this.unavailability = sessionError;
    }

    public String toString() {
        return "ErrorState(lastQueryFailed=" + lastQueryFailed + ", unavailability=" + unavailability + ")";
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorState)) return false;
        ErrorState that = (ErrorState) other;
        if (lastQueryFailed != that.lastQueryFailed) return false;
        // Compared with ==, so two states match only when both hold the same SessionError object
        // or both hold null.
        return unavailability == that.unavailability;
    }

    public int hashCode() {
        // 1231 and 1237 are the Boolean.hashCode values; true with null unavailability gives 1231
        // * 31 = 38161.
        return (lastQueryFailed ? 1231 : 1237) * 31
                + (unavailability == null ? 0 : unavailability.hashCode());
    }
}
