/*
 * Marks a sticker pack whose download has finished. It is compared and hashed by pack id alone, so
 * two Downloaded values for the same pack are equal and interchangeable.
 */
package app.stickers2;

import kotlin.jvm.internal.Intrinsics;

public final class Downloaded extends DownloadState {
    public final String packId;

    public Downloaded(String packId) {
        Intrinsics.checkNotNullParameter(packId, "packId");
        this.packId = packId;
    }

    @Override
    public final String getPackId() {
        return this.packId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Downloaded)) {
            return false;
        }
        return Intrinsics.areEqual(this.packId, ((Downloaded) obj).packId);
    }

    @Override
    public final int hashCode() {
        // Only the pack id is hashed, matching equals, which compares nothing else.
        return this.packId.hashCode();
    }

    @Override
    public final String toString() {
        return androidx.constraintlayout.widget.i_2.l(new StringBuilder("Downloaded(packId="), this.packId, ")");
    }
}
