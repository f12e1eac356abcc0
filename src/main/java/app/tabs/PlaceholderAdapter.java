/*
 * Fills a RecyclerView with identical placeholder tiles: each row is inflated from the square
 * placeholder layout, and every bind shows the one drawable made in the constructor. The adapter
 * holds no data, and its count is fixed, so the list never runs out of rows.
 */
package app.tabs;

import android.view.ViewGroup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

import kotlin.jvm.internal.Intrinsics;

import placeholders.PlaceholderDrawables;


public final class PlaceholderAdapter extends RecyclerView.Adapter {
    public final boolean enabled;
    public final int maxItemCount;
    public final Drawable placeholderDrawable;

    public PlaceholderAdapter(Context context) {
        // Integer.MAX_VALUE makes getItemCount report an effectively endless list, and every
        // position binds the same way.
        this.maxItemCount = Integer.MAX_VALUE;
        this.enabled = true;
        // Created once per adapter and shared by every row.
        this.placeholderDrawable = PlaceholderDrawables.create(context);
    }

    @Override
    public final int getItemCount() {
        return this.maxItemCount;
    }

    /**
     * The cast holds because onCreateViewHolder returns a PlaceholderViewHolder on every path;
     * position is not read.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder scopeUpdate, int position) {
        ((PlaceholderViewHolder) scopeUpdate).placeholder.showPlaceholder(this.placeholderDrawable, this.enabled);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToParent is false because RecyclerView adds the row itself; attaching here as well
        // would add it twice.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.main_app_core_square_placeholder_list_item, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        View findViewById = inflate.findViewById(R.id.placeholder);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // The placeholder child must be a PlaceholderImageView, or this cast throws
        // ClassCastException.
        return new PlaceholderViewHolder(inflate, (PlaceholderImageView) findViewById);
    }
}
