/*
 * Represents one vibes_categories row linking a category name to a vibe rowid. The constructor
 * always sets id to 0, which the insert adapter's nullif(?, 0) turns into NULL so the database
 * assigns the id. equals compares id, category and rowid, and hashCode is derived from the same
 * three fields.
 */
package com.qualeren.sdk.internal.framework.database;

import kotlin.jvm.internal.Intrinsics;

public final class VibeCategoryEntity {

    public final int id;
    public final String category;
    public final int rowid;

    public VibeCategoryEntity(String category, int rowidVibe) {
        super();
        // A null category is rejected with an exception before any field is set.
        Intrinsics.checkNotNullParameter(category, "category");

        this.id = 0;
        this.category = category;
        this.rowid = rowidVibe;
    }

    @Override
    public final int hashCode() {
        return ((com.google.android.gms.internal.pal.a_2.q(this.category, this.id * 31, 31) + this.rowid));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("VibeCategoryEntity(id=")
                .append(this.id)
                .append(", category=")
                .append((this.category))
                .append(", rowid=");
        return k6.c_2.n(builder, this.rowid, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VibeCategoryEntity)) {
            return false;
        } else {
            VibeCategoryEntity entity = (VibeCategoryEntity) other;
            if (this.id != entity.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.category, entity.category)) {
                return false;
            } else {
                return this.rowid == entity.rowid;
            }
        }
    }
}
