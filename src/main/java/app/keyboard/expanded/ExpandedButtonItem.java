package app.keyboard.expanded;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import app.ime.bridge.ToolbarItem;
import androidx.databinding.BaseObservable;

public final class ExpandedButtonItem extends BaseObservable {
    public boolean expanded;
    public List<ToolbarItem> nestedButtons;

    /**
     * Never returns null. If no list was assigned, this ends by throwing.
     */
    public final List<ToolbarItem> getNestedButtons() {
        List<ToolbarItem> list = this.nestedButtons;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nestedButtons");
        throw null;
    }

    /** The toolbar items that did not fit the toolbar; the "More" grid shows them. */
    public final List<ToolbarItem> getHiddenItems() {
        return nestedButtons;
    }

    public final void setHiddenItems(List<ToolbarItem> items) {
        this.nestedButtons = items;
    }

    /** The expand button shows as active (the binding's activated state) while this is set. */
    public final boolean getActive() {
        return expanded;
    }

    public final void setActive(boolean active) {
        this.expanded = active;
    }
}
