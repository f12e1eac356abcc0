/*
 * Describes a sticker pack download that failed, carrying the pack id and the throwable that ended
 * it, as one of the DownloadState values. Equality, hashing and text all use those two fields, so
 * two errors match only when both agree.
 */
package app.stickers2;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadError extends DownloadState {
    public final Throwable exception;
    public final String packId;

    public DownloadError(String packId, Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Intrinsics.checkNotNullParameter(packId, "packId");
        this.exception = exception;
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
        if (!(obj instanceof DownloadError)) {
            return false;
        }
        DownloadError downloadError = (DownloadError) obj;
        // Throwable does not override equals, so unless the exception's own class does, two errors
        // compare equal only when they hold the same exception instance.
        if (!Intrinsics.areEqual(this.exception, downloadError.exception)) {
            return false;
        }
        return Intrinsics.areEqual(this.packId, downloadError.packId);
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields that equals compares, so equal errors always hash alike:
        // the exception's hash times 31, plus the pack id's hash.
        return this.packId.hashCode() + (this.exception.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DownloadError(exception=" + this.exception + ", packId=" + this.packId + ")";
    }
}
