/*
 * Gives every RecyclerView item the same inset on all four sides, taken from the
 * mocha_vibes_spacing dimension in pixels. Neighbouring items each add their own inset, so the gap
 * between two items is twice that value, while the list edges get it once.
 */
package theme;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.State;

public final class SpacingItemDecoration extends ItemDecoration {

   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      // The dimension is looked up on each call rather than cached, so it follows the view's
      // current resources.
      Resources res = view.getContext().getResources();
      int spacing = res.getDimensionPixelSize(R.dimen.mocha_vibes_spacing);
      outRect.left = spacing;
      outRect.right = spacing;
      outRect.top = spacing;
      outRect.bottom = spacing;
   }
}
