/*
 * Fills a RecyclerView with sticker pack rows followed by extraCount placeholder rows; positions
 * below items.size() are pack rows (type 0) and the rest are placeholders (type 1). Binding a pack
 * row sets the pack on its data binding, attaches a debounced click action that carries this
 * adapter and the pack, and loads the pack's stickers into the row's image slots, hiding and
 * clearing the slots it does not use.
 */
package app.stickers;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import app.links.DebouncedClickListener;
import links.PlaceholderState;

import bindings.StickersPackItemBinding;
import bindings.StickersPackItemBindingBase;

import kotlin.collections.CollectionsKt;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

import androidx.databinding.DataBindingUtil;
import androidx.core.view.ViewGroupKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import kotlin.jvm.functions.Function1;

import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TakeSequence;

public final class StickerAdapter extends RecyclerView.Adapter {
    /**
     * Number of placeholder rows after the packs; with 3 packs and extraCount 2, getItemCount
     * returns 5, and positions 3 and 4 are placeholders.
     */
    public int extraCount;
    public final ArrayList items;
    /**
     * The PackFragmentOpener passed to the constructor, kept as a one-argument function.
     */
    public final Function1 owner;

    public StickerAdapter(PackFragmentOpener packFragmentOpener) {
        this.owner = packFragmentOpener;
        this.items = new ArrayList();
        // Stable ids let RecyclerView match rows across updates through getItemId, not through
        // position alone.
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        return this.extraCount + arrayList.size();
    }

    @Override
    public final long getItemId(int position) {
        ArrayList arrayList = this.items;
        // Pack rows use the hash of the pack id, so the id moves with the pack; placeholder rows
        // use their position, so position 4 gives id 4.
        if (getItemViewType(position) == 0) {
            return ((StickerPack) arrayList.get(position)).packId.hashCode();
        }
        return position;
    }

    // Packs come first, placeholder rows fill the remaining positions.
    @Override
    public final int getItemViewType(int position) {
        return position < this.items.size() ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int min;
        if (!(holder instanceof StickerPackViewHolder)) {
            return;
        }
        StickerPackViewHolder stickerPackViewHolder = (StickerPackViewHolder) holder;
        StickerPack stickerPack = (StickerPack) this.items.get(position);
        Intrinsics.checkNotNullParameter(stickerPack, "item");
        StickersPackItemBindingBase stickersPackItemBindingBase = stickerPackViewHolder.binding;
        StickerAdapter stickerAdapter = stickerPackViewHolder.adapter;
        StickersPackItemBinding packBinding = (StickersPackItemBinding) stickersPackItemBindingBase;
        // Sets the pack, marks the binding dirty and notifies the change, then executes pending
        // bindings so the row shows this pack before RecyclerView lays it out, not on a later
        // frame.
        packBinding.setPack(stickerPack);
        packBinding.pack = stickerPack;
        synchronized (packBinding) {
            packBinding.dirtyFlags |= 1;
        }
        packBinding.notifyPropertyChanged(8);
        packBinding.executePendingBindings();
        View root = ((StickersPackItemBindingBase) stickersPackItemBindingBase).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The listener is replaced on every bind, so a recycled row's click refers to the pack it
        // now shows.
        root.setOnClickListener(new DebouncedClickListener(new PackClickAction(stickerAdapter, stickerPack)));
        LinearLayout linearLayout = packBinding.stickers;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "stickers");
        // Lazy sequence of the stickers layout's children that pass PlaceholderImageCheck; count,
        // take and drop each walk the children again.
        Sequence slots = SequencesKt.filter(ViewGroupKt.getChildren(linearLayout), PlaceholderImageCheck.INSTANCE);
        List list = stickerPack.stickers;
        int size = list.size();
        int slotCount = SequencesKt.count(slots);
        // Shows as many stickers as there are slots: 7 stickers and 4 slots give 4, while 2
        // stickers and 4 slots give 2.
        if (size < slotCount) {
            min = size;
        } else {
            min = slotCount;
        }
        if (min < 0) {
            throw new IllegalArgumentException(("Requested element count " + min + " is less than zero.").toString());
        }
        // The first `min` image slots show the pack's stickers.
        Sequence shown;
        // With no stickers, nothing is shown and every slot goes to the hiding loop below.
        if (min == 0) {
            shown = SequencesKt.emptySequence();
        } else if (slots instanceof DropTakeSequence) {
            shown = ((DropTakeSequence) slots).take(min);
        } else {
            shown = new TakeSequence(slots, min);
        }
        Iterator it = shown.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            if (index >= 0) {
                PlaceholderImageView placeholderImageView = (PlaceholderImageView) next;
                // Visibility 0 is View.VISIBLE; slot i loads the pack's i-th sticker string with
                // the holder's shared placeholder drawable and the default scale type.
                placeholderImageView.setVisibility(0);
                Drawable drawable = stickerPackViewHolder.placeholder;
                placeholderImageView.loadImage(drawable, (String) list.get(index), PlaceholderImageView.DEFAULT_SCALE_TYPE);
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // The remaining slots are hidden and cleared.
        Iterator it2 = SequencesKt.drop(slots, min).iterator();
        while (it2.hasNext()) {
            PlaceholderImageView placeholderImageView2 = (PlaceholderImageView) it2.next();
            // Visibility 4 is View.INVISIBLE, so the slot keeps its space; cancelling the pulse,
            // resetting the state and clearing both drawables stops a recycled row from showing an
            // old pack's sticker.
            placeholderImageView2.setVisibility(4);
            ValueAnimator valueAnimator = placeholderImageView2.pulseAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            placeholderImageView2.placeholderState = PlaceholderState.NONE;
            placeholderImageView2.placeholderView.setImageDrawable(null);
            placeholderImageView2.imageView.setImageDrawable(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 inflates the data-bound pack item without attaching it, because RecyclerView adds
        // the holder's view itself.
        if (viewType == 0) {
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            int i = StickersPackItemBindingBase.layoutId;
            StickersPackItemBindingBase binding = (StickersPackItemBindingBase) DataBindingUtil.inflate(from, R.layout.main_app_stickers_pack_item, parent, false, null);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return new StickerPackViewHolder(this, binding);
        }
        LayoutInflater from2 = LayoutInflater.from(parent.getContext());
        View inflate = from2.inflate(R.layout.main_app_stickers_main_list_item_placeholder, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new PlaceholderViewHolder(inflate);
    }
}
