/*
 * Handles a feed item's three buttons with one listener class. Action 0 calls the adapter's share
 * callback, 1 its item callback, and any other code its play callback. Each call gets the item and
 * the position captured when the listener was made.
 */
package mivilor;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final MiviLorAdapter adapter;
    public final MiviLorItem item;
    public final int position;

    public ItemClickListener(MiviLorAdapter adapter, MiviLorItem item, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                adapter.onShareClick.invoke(item, position);
                return;
            case 1:
                adapter.onItemClick.invoke(item, position);
                return;
            default:
                adapter.onPlayClick.invoke(item, position);
                return;
        }
    }
}
