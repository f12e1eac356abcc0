package app.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import kotlin.jvm.internal.Intrinsics;

import app.di2.CommonUtilsKt;


/**
 * Handles user visible spacing between items. Note: This just adds spacing around,
 * even between the edge and item.
 */
public final class QuickLinksItemDecoration extends RecyclerView.ItemDecoration {

  public final int horizontalMargin;

  public final int verticalMargin;

  public QuickLinksItemDecoration(Context context) {
    int dimensionPixelSize = context.getResources()
        .getDimensionPixelSize(R.dimen.mocha_quick_links_plugin_list_vertical_margin);
    this.verticalMargin = dimensionPixelSize;
    // Horizontal spacing is half the vertical margin, rounded, so two neighbours together leave
    // one full margin between them; for example 12px gives 6px on each side.
    this.horizontalMargin = CommonUtilsKt.roundToIntValue((float) dimensionPixelSize / 2.0f);
  }

  @Override
  public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(rect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(recyclerView, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    int deprecatedPosition = recyclerView.getChildAdapterPosition(view);
    // Position -1 leaves the offsets as they were given.
    if (deprecatedPosition == -1) {
      return;
    }
    rect.top = this.verticalMargin;
    rect.bottom = this.verticalMargin;
    rect.right = this.horizontalMargin;
    rect.left = this.horizontalMargin;
    // The first item gets the full margin on its left and the last item on its right, so the outer
    // edges match the vertical spacing; a single item gets only the left one.
    if (deprecatedPosition == 0) {
      // Add left margin before the first element
      rect.left = this.verticalMargin;
    } else if (state.getItemCount() > 0 && deprecatedPosition == state.getItemCount() - 1) {
      // Add right margin at the end of the list
      rect.right = this.verticalMargin;
    }
  }

}
