/*
 * Adds spacing around RecyclerView items, with the pattern chosen by layoutMode. The fragment
 * constructor fixes mode 1 and reads the spacing in pixels from a dimension resource; the other
 * constructor takes both values directly. Sides that a mode does not set keep the values passed
 * in.
 */
package app.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import kotlin.jvm.internal.Intrinsics;
import app.stickers.StickerPackFragment;

public final class SpacingItemDecoration extends ItemDecoration {

    public final int layoutMode;
    public final int spacing;

    public SpacingItemDecoration(StickerPackFragment stickerPackFragment) {

        this.layoutMode = 1;
        this.spacing = stickerPackFragment.getResources().getDimensionPixelSize(R.dimen.main_app_stickers_pack_item_margin_vertical);
    }


    public SpacingItemDecoration(int spacing, int layoutMode) {
        this.layoutMode = layoutMode;
        this.spacing = spacing;
    }


    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        switch (this.layoutMode) {
            case 1:
                // -1 is RecyclerView.NO_POSITION, and such views get no offset. Every other item
                // gets top spacing, and the last one (position itemCount - 1) also gets it at the
                // bottom.
                if (recyclerView.getChildAdapterPosition(view) != -1) {
                    rect.top = this.spacing;
                    if (recyclerView.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                        rect.bottom = this.spacing;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                rect.left = this.spacing;
                rect.right = this.spacing;
                rect.top = this.spacing;
                rect.bottom = this.spacing;
                return;
            case 3:
                // Even positions get right spacing and odd ones none, while every item gets bottom
                // spacing. For NO_POSITION, -1 % 2 is -1 in Java, so such a view gets no right
                // spacing.
                int pn = recyclerView.getChildAdapterPosition(view);
                rect.top = 0;
                rect.right = pn % 2 == 0 ? this.spacing : 0;
                rect.bottom = this.spacing;
                rect.left = 0;
                return;
            default:
                // In any other mode each item after the first gets left spacing; position 0 and
                // NO_POSITION get none.
                if (recyclerView.getChildAdapterPosition(view) > 0) {
                    rect.left = this.spacing;
                    return;
                }
                return;
        }
    }
}
