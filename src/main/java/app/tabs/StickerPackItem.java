/*
 * A PackItem keyed by a non-null sticker pack id, with value equality on that id.
 */
package app.tabs;

import kotlin.jvm.internal.Intrinsics;

public final class StickerPackItem extends PackItem {
    public final String packId;

    public StickerPackItem(String str) {
        // Rejecting null here is what lets hashCode call packId.hashCode without a null check.
        Intrinsics.checkNotNullParameter(str, "packId");
        this.packId = str;
    }

    /**
     * Equal only to another StickerPackItem whose packId matches; the class is final, so no
     * subclass can break symmetry.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerPackItem)) {
            return false;
        }
        StickerPackItem stickerPackItem = (StickerPackItem) obj;
        if (!Intrinsics.areEqual(this.packId, stickerPackItem.packId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.packId.hashCode();
    }

    @Override
    public final String toString() {
        return androidx.constraintlayout.widget.i_2.l(new StringBuilder("Stickers(packId="), this.packId, ")");
    }
}
