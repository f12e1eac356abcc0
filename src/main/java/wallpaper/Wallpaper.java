/*
 * Immutable wallpaper entry made of an id, a thumbnail and a url, with equality over all three
 * fields.
 */
package wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class Wallpaper {
    public final String id;
    public final String thumbnail;
    public final String url;

    /**
     * Only id is null-checked; thumbnail and url are stored as given.
     */
    public Wallpaper(final String id, final String thumbnail, final String url) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.thumbnail = thumbnail;
        this.url = url;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Wallpaper)) {
            return false;
        }
        final Wallpaper wallpaper = (Wallpaper)o;
        // Intrinsics.areEqual treats two nulls as equal, so the nullable fields compare without a
        // separate null check.
        if (!Intrinsics.areEqual(this.id, wallpaper.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnail, wallpaper.thumbnail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, wallpaper.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id's hash times 31 seeds the step that takes thumbnail, and url's hash is added to that
        // result last.
        final int n = this.id.hashCode() * 31;
        final String thumbnail = this.thumbnail;
        final int q = com.google.android.gms.internal.pal.a_2.q(thumbnail, n, 31);
        final String url = this.url;
        return q + url.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Wallpaper(id=");
        sb.append(this.id);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", url=");
        return androidx.constraintlayout.widget.i_2.l(sb, this.url, ")");
    }
}
