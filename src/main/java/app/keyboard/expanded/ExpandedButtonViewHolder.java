/*
 * Wraps an expanded button view as a RecyclerView view holder and keeps a typed reference to it,
 * so binding code needs no cast from itemView.
 */
package app.keyboard.expanded;

import com.qualeren.keyboard.framework.internal.buttons.expand.ExpandedButtonView;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpandedButtonViewHolder extends RecyclerView.ViewHolder {
    public final ExpandedButtonView buttonView;

    public ExpandedButtonViewHolder(ExpandedButtonView expandedButtonView) {
        super(expandedButtonView);
        this.buttonView = expandedButtonView;
    }
}
