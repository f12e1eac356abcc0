package app.keyboard.expanded;

import com.qualeren.keyboard.framework.internal.buttons.expand.ExpandedButtonView;

import q4.w1_2;

/**
 * Keeps a typed reference to the same view passed to the base holder.
 */
public final class ExpandedButtonViewHolder extends w1_2 {
    public final ExpandedButtonView buttonView;

    public ExpandedButtonViewHolder(ExpandedButtonView expandedButtonView) {
        super(expandedButtonView);
        this.buttonView = expandedButtonView;
    }
}
