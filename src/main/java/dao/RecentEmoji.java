/*
 * Immutable value class for one recent_emojis row, with null checks on both strings and equality
 * over all three fields.
 */
package dao;

import kotlin.jvm.internal.Intrinsics;

/**
 * A row of the Room table recent_emojis: the emoji id (primary key), the label shown and the time
 * it was last used.
 */
public final class RecentEmoji {
    public final String id;
    public final String label;
    public final long lastUsedTime;

    public RecentEmoji(String id, String label, long lastUsedTime) {
        // These throw on a null id or label, so equals and hashCode can dereference both fields
        // without further checks.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        this.id = id;
        this.label = label;
        this.lastUsedTime = lastUsedTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecentEmoji)) {
            return false;
        }
        RecentEmoji that = (RecentEmoji) other;
        return id.equals(that.id) && label.equals(that.label) && lastUsedTime == that.lastUsedTime;
    }

    @Override
    public int hashCode() {
        // Folds id, label and time in that order with multiplier 31, the same fields equals
        // compares, so equal rows hash alike.
        return (id.hashCode() * 31 + label.hashCode()) * 31 + Long.hashCode(lastUsedTime);
    }

    @Override
    public String toString() {
        return "RecentEmoji(id=" + id + ", label=" + label + ", lastUsedTime=" + lastUsedTime + ")";
    }
}
