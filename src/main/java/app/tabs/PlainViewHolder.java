package app.tabs;

import android.view.View;

import recycler.ScopeUpdate;

/**
 * Keeps only the item view, with no child references cached.
 */
public final class PlainViewHolder extends ScopeUpdate {
    public PlainViewHolder(View view) {
        super(view);
    }
}
