package app.stickers;

import android.view.View;

import lists.ScopeUpdate;

/**
 * Holder for placeholder rows, which the adapter never binds.
 */
public final class PlaceholderViewHolder extends ScopeUpdate {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
