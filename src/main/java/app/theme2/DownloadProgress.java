/*
 * A RecentsRequest value for a theme download in progress, pairing the theme id, which a()
 * returns, with a float progress.
 */
package app.theme2;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgress extends RecentsRequest {
    public final String themeId;
    public final float progress;

    public DownloadProgress(String id, float progress) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.themeId = id;
        this.progress = progress;
    }

    @Override
    public final String a() {
        return this.themeId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress downloadProgress = (DownloadProgress) obj;
        // Float.compare makes NaN equal NaN and keeps 0.0 apart from -0.0, which matches
        // floatToIntBits in hashCode, so equal objects hash alike.
        return Intrinsics.areEqual(this.themeId, downloadProgress.themeId) && Float.compare(this.progress, downloadProgress.progress) == 0;
    }

    @Override
    public final int hashCode() {
        // Example: id "a" (hash 97) with progress 0.0f gives 97 * 31 + 0 = 3007.
        return Float.floatToIntBits(this.progress) + (this.themeId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Downloading(id=" + this.themeId + ", progress=" + this.progress + ")";
    }
}
