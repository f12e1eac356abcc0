/*
 * Supplies a RecyclerView with an effectively endless run of identical placeholder views that have
 * no data behind them. Each view is as tall as the list and one column wide, with a background
 * from the styles factory. The column width is computed on the first view created and reset when
 * the adapter leaves a RecyclerView, so the next parent is measured again.
 */
package app.vibes;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.keyboard.utils.PlaceholderImageView;

import app.stickers.PlaceholderViewHolder;
import theme.BackgroundDrawableFactory;

public final class PlaceholderAdapter extends RecyclerView.Adapter {
    public int itemWidth;
    public final BackgroundDrawableFactory styles;
    public final int columns;

    public PlaceholderAdapter(BackgroundDrawableFactory stylesManager, int columns) {
        this.styles = stylesManager;
        this.columns = columns;
    }

    // Endless row of placeholders
    @Override
    public final int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // One placeholder per column, sized once from the list's width
        if (this.itemWidth == 0) {
            int width = parent.getWidth();
            this.itemWidth = (int) (float) Math.rint((float) width / this.columns);
        }
        PlaceholderImageView placeholder = new PlaceholderImageView(parent.getContext(), null);
        int width = this.itemWidth;
        int height = parent.getHeight();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        placeholder.setLayoutParams(layoutParams);
        Drawable background = this.styles.createErrorBarDrawable();
        placeholder.setBackground(background);
        return new PlaceholderViewHolder(placeholder);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.itemWidth = 0;
    }
}
