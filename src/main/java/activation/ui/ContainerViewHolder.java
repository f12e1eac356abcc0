package activation.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.sdk.events.internal.data.EventsDaoBundle;

import q4.w1_2;

/**
 * The binding's database field must hold a ConstraintLayout, or the cast throws.
 */
public final class ContainerViewHolder extends w1_2 {
    public final EventsDaoBundle binding;

    public ContainerViewHolder(EventsDaoBundle eventsDaoBundle) {
        super((ConstraintLayout) eventsDaoBundle.database);
        this.binding = eventsDaoBundle;
    }
}
