/*
 * Pairs a work id with its WorkInfo state as a mutable value; equality and hash use both fields,
 * so changing either while the instance sits in a hash-based collection breaks lookups.
 */
package app.prefs;

import androidx.work.WorkInfo;

import kotlin.jvm.internal.Intrinsics;

public final class IdAndState {
    public String id;
    public WorkInfo.State state;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IdAndState)) return false;
        
        IdAndState that = (IdAndState) other;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        return this.state == that.state;
    }

    @Override
    public final int hashCode() {
        return (this.id.hashCode() * 31) + this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.id + ", state=" + this.state + ")";
    }
}
