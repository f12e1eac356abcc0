package activation.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.sdk.events.internal.data.EventsDaoBundle;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding's database field must hold a ConstraintLayout, or the cast throws.
 */
public final class ContainerViewHolder extends RecyclerView.ViewHolder {
    public final EventsDaoBundle binding;

    public ContainerViewHolder(EventsDaoBundle eventsDaoBundle) {
        super((ConstraintLayout) eventsDaoBundle.database);
        this.binding = eventsDaoBundle;
    }
}
