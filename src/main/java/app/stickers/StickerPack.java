/*
 * Holds one sticker pack's id, name, count and sticker strings in an observable object whose
 * identity is the pack id alone.
 */
package app.stickers;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.ShapeDrawable;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

public final class StickerPack extends BaseObservable {
    public final List stickers;
    public final String packId;

    public final String name;

    public final int stickerCount;

    /**
     * Id and name must be non-null; stickerCount is stored apart from the stickers list's size.
     */
    public StickerPack(String id, int stickerCount, String name, ArrayList stickers) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.packId = id;
        this.name = name;
        this.stickers = stickers;
        this.stickerCount = stickerCount;
        new ShapeDrawable();
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // Two packs with the same id are equal even if their names or stickers differ, which
        // matches hashCode and the adapter's stable ids.
        return (other instanceof StickerPack) && Intrinsics.areEqual(((StickerPack) other).packId, this.packId);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.packId.hashCode();
    }
}
