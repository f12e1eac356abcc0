/*
 * Gives each item of a content preview list its spacing, with the margin size chosen once at
 * construction from the panel type. Emoji lists fill two rows column by column: top row, bottom
 * row, then the next column. Outer edges there get the full margin and inner edges get half. GIF
 * and sticker lists form a single row. Each item gets the full margin on every side except the
 * right, which only the last item gets.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import app.di2.CommonUtilsKt;


public final class EmojiSpacingDecoration extends RecyclerView.ItemDecoration
{
    public final ContentType type;
    public final int verticalMargin;
    public final int halfMargin;

    /**
     * Any type other than the three PanelType values throws NoWhenBranchMatchedException, so no
     * decoration exists without a margin.
     */
    public EmojiSpacingDecoration(Context context, ContentType type)
    {
        this.type = type;
        int verticalMargin;
        if (Intrinsics.areEqual(type, PanelType.emoji))
        {
            verticalMargin = context.getResources().getDimensionPixelSize(R.dimen.mocha_content_preview_emojis_vertical_margin);
        }
        else
        {
            if (!Intrinsics.areEqual(type, PanelType.gif) && !Intrinsics.areEqual(type, PanelType.sticker))
            {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            verticalMargin = context.getResources().getDimensionPixelSize(R.dimen.mocha_content_preview_gifs_stickers_vertical_margin);
        }
        this.verticalMargin = verticalMargin;
        // Two neighbouring inner edges add up to one full margin; for example, a 12px margin gives
        // 6px on each side.
        this.halfMargin = CommonUtilsKt.roundToIntValue(this.verticalMargin / 2f);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);

        // The adapter position and the state's item count place the item in its row and column.
        final int position = parent.getChildAdapterPosition(view);
        final int childCount = state.getItemCount();
        final int lastPosition = childCount - 1;
        final int EVEN_ODD = 2;

        if (Intrinsics.areEqual(type, PanelType.emoji))
        {
            // emojis are laid out in two rows: even positions are in the top row
            final boolean topRow = position % EVEN_ODD == 0;
            // When the last index is even, the last item sits alone in the top row of the final
            // column. With 5 items (last index 4), only position 4 gets the right margin. With 6
            // items (last index 5), positions 4 and 5 both get it.
            final boolean lastColumn = (lastPosition % EVEN_ODD == 0)
                    ? position == lastPosition
                    : position == lastPosition || position == childCount - EVEN_ODD;
            outRect.top = topRow ? verticalMargin : halfMargin;
            outRect.right = lastColumn ? verticalMargin : halfMargin;
            outRect.bottom = topRow ? halfMargin : verticalMargin;
            // Positions 0 and 1 form the first column, so only they get the full left margin.
            outRect.left = (position >= EVEN_ODD ? halfMargin : verticalMargin);
        }
        else if (Intrinsics.areEqual(type, PanelType.gif) || Intrinsics.areEqual(type, PanelType.sticker))
        {
            outRect.top = verticalMargin;
            // Every item already has a full left margin, which spaces it from the item before.
            // Only the last item needs a right margin, to close the row.
            outRect.right = (position == lastPosition ? verticalMargin : 0);
            outRect.bottom = verticalMargin;
            outRect.left = verticalMargin;
        }
    }
}
