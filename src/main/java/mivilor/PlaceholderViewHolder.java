/*
 * Row holder for a placeholder row; it adds nothing to BaseViewHolder.
 */
package mivilor;

import android.view.View;

public final class PlaceholderViewHolder extends BaseViewHolder {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
