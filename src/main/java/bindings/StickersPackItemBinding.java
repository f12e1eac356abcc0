package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import app.stickers.StickerPack;

/**
 * The binding of a sticker pack row: shows the bound pack's name in the title. Slot 0 is the root,
 * 1 the title and 2 the sticker slots.
 */
public final class StickersPackItemBinding extends StickersPackItemBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.stickers, 2);
    }

    public long dirtyFlags;
    public StickerPack pack;

    public StickersPackItemBinding(Object bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(view, 3, sViewsWithIds));
    }

    private StickersPackItemBinding(Object bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout) bindings[2], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the pack, bit 2 the first full bind.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public void setPack(StickerPack pack) {
        this.pack = pack;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 3) != 0) {
            this.title.setText(this.pack != null ? this.pack.name : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /** The pack is set whole, never observed field by field. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
