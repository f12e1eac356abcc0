/*
 * Holds one pack row: the owning adapter, the row's data binding and a placeholder drawable made
 * once per holder from the row's context, which every bind reuses for each sticker slot.
 */
package app.stickers;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.Drawable;

import bindings.StickersPackItemBindingBase;


import app.utils.PlaceholderStyleKt;

public final class StickerPackViewHolder extends RecyclerView.ViewHolder {
    public final StickerAdapter adapter;
    public final StickersPackItemBindingBase binding;
    public final Drawable placeholder;

    public StickerPackViewHolder(StickerAdapter adapter, StickersPackItemBindingBase stickersPackItemBindingBase) {
        // The binding's root view becomes this holder's item view.
        super(stickersPackItemBindingBase.root);
        this.adapter = adapter;
        this.binding = stickersPackItemBindingBase;
        Context context = stickersPackItemBindingBase.root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.placeholder = PlaceholderStyleKt.placeholderStyle(context);
    }
}
