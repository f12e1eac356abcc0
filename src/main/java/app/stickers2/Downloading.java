/*
 * Reports a pack download that is still running, with a progress value and the pack id. Equality
 * needs both to match, so each new progress value for the same pack is a distinct state.
 */
package app.stickers2;

import kotlin.jvm.internal.Intrinsics;

public final class Downloading extends DownloadState {
    public final float progress;
    public final String packId;

    public Downloading(float progress, String packId) {
        Intrinsics.checkNotNullParameter(packId, "packId");
        this.progress = progress;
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
        if (!(obj instanceof Downloading)) {
            return false;
        }
        Downloading downloading = (Downloading) obj;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0 as different from -0.0.
        // This keeps equals consistent with the floatToIntBits value used in hashCode.
        return Float.compare(this.progress, downloading.progress) == 0 && Intrinsics.areEqual(this.packId, downloading.packId);
    }

    @Override
    public final int hashCode() {
        return this.packId.hashCode() + (Float.floatToIntBits(this.progress) * 31);
    }

    @Override
    public final String toString() {
        return "Downloading(progress=" + this.progress + ", packId=" + this.packId + ")";
    }
}
