/*
 * Identifies a work spec at one generation; getSystemIdInfo binds both fields into its lookup
 * query. Equality and hash use both fields, and the constructor rejects a null workSpecId.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkGenerationalId)) return false;
        
        WorkGenerationalId that = (WorkGenerationalId) other;
        if (!Intrinsics.areEqual(this.workSpecId, that.workSpecId)) return false;
        return this.generation == that.generation;
    }

    @Override
    public final int hashCode() {
        // E.g. ("a", 3) hashes to 97*31+3 = 3010.
        return (this.workSpecId.hashCode() * 31) + this.generation;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WorkGenerationalId(workSpecId=");
        sb.append(this.workSpecId);
        sb.append(", generation=");
        sb.append(this.generation);
        sb.append(')');
        return sb.toString();
    }
}
