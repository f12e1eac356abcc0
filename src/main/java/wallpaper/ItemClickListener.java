/*
 * Click listener shared by two adapters, with kind choosing the behaviour. Kind 0 treats adapter
 * as a WallpapersAdapter and passes the wallpaper at position to its click callback; any other
 * kind treats it as a QuickLinksAdapter and passes position to onItemClicked.
 */
package wallpaper;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.util.QuickLinksAdapter;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;

    /**
     * kind must match the adapter's class, or onClick throws ClassCastException; position is fixed
     * here and used as given.
     */
    public ItemClickListener(final RecyclerView.Adapter adapter, final int position, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                final QuickLinksAdapter quickLinksAdapter = (QuickLinksAdapter)this.adapter;
                final int index = this.position;
                Intrinsics.checkNotNullParameter(quickLinksAdapter, "this$0");
                quickLinksAdapter.onItemClicked.invoke(index);
                break;
            }
            case 0: {
                final WallpapersAdapter wallpapersAdapter = (WallpapersAdapter)this.adapter;
                final int index = this.position;
                Intrinsics.checkNotNullParameter(wallpapersAdapter, "this$0");
                // position must still be a valid index into getWallpapers() when the click
                // happens.
                final Wallpaper wallpaper = wallpapersAdapter.getWallpapers().get(index);
                wallpapersAdapter.getOnWallpaperClick().invoke(wallpaper);
                break;
            }
        }
    }
}
