/*
 * Value type for a theme fetched by URL, carrying its id, image names, download URL, checksum,
 * creation time and display name. equals, hashCode and toString each cover all eight fields, so
 * two instances are equal only when every field matches.
 */
package app.theme;

import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.widget.StringBuilderUtils;

import com.google.android.gms.internal.pal.HashUtils;

public final class DownloadableTheme extends KeyboardTheme2 {
    public final String borderedPreviewImageName;
    public final String checksum;
    public final long createdAt;
    public final String icon;
    public final String id;
    public final String name;
    public final String previewImage;
    public final String url;

    /**
     * Every string argument is checked and throws when null; the long j is stored as createdAt
     * with no range check.
     */
    public DownloadableTheme(String id, String icon, String previewImage, String borderedPreviewImage, String url, String checksum, long j, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(previewImage, "previewImage");
        Intrinsics.checkNotNullParameter(borderedPreviewImage, "borderedPreviewImage");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.icon = icon;
        this.previewImage = previewImage;
        // The bordered preview argument is stored under borderedPreviewImageName, while toString
        // still labels it borderedPreviewImage.
        this.borderedPreviewImageName = borderedPreviewImage;
        this.url = url;
        this.checksum = checksum;
        this.createdAt = j;
        this.name = name;
    }

    @Override // app.theme.KeyboardTheme2
    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadableTheme)) {
            return false;
        }
        DownloadableTheme downloadableTheme = (DownloadableTheme) obj;
        return Intrinsics.areEqual(this.id, downloadableTheme.id) && Intrinsics.areEqual(this.icon, downloadableTheme.icon) && Intrinsics.areEqual(this.previewImage, downloadableTheme.previewImage) && Intrinsics.areEqual(this.borderedPreviewImageName, downloadableTheme.borderedPreviewImageName) && Intrinsics.areEqual(this.url, downloadableTheme.url) && Intrinsics.areEqual(this.checksum, downloadableTheme.checksum) && this.createdAt == downloadableTheme.createdAt && Intrinsics.areEqual(this.name, downloadableTheme.name);
    }

    @Override
    public final int hashCode() {
        // The id hash times 31 seeds a chain of HashUtils.combine calls that folds in icon,
        // previewImage, borderedPreviewImageName, url and then checksum. Changing this order
        // changes every hash value.
        int hash = HashUtils.combine(this.checksum, HashUtils.combine(this.url, HashUtils.combine(this.borderedPreviewImageName, HashUtils.combine(this.previewImage, HashUtils.combine(this.icon, this.id.hashCode() * 31, 31), 31), 31), 31), 31);
        long j = this.createdAt;
        // createdAt is folded to an int by XORing its high and low halves. For example,
        // 0x1_00000002 XOR 0x1 gives 0x1_00000003, whose low 32 bits are 3. The result is
        // multiplied by 31 before name's hash is added. Every input here is also compared in
        // equals, so equal objects hash alike.
        return this.name.hashCode() + ((hash + ((int) (j ^ (j >>> 32)))) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is DownloadableKeyboardTheme, not the class name, so logs show that
        // text.
        StringBuilder sb = new StringBuilder("DownloadableKeyboardTheme(id=");
        sb.append(this.id);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", previewImage=");
        sb.append(this.previewImage);
        sb.append(", borderedPreviewImage=");
        sb.append(this.borderedPreviewImageName);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", checksum=");
        sb.append(this.checksum);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", name=");
        // The builder, the name and the closing parenthesis are handed to the helper, which
        // produces the finished string.
        return StringBuilderUtils.appendAndBuild(sb, this.name, ")");
    }
}
