package app.overlay;

import app.ime.bridge.ToolbarItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The chat screen's callbacks on its toolbar item: kind 0 runs when the screen is attached and
 * marks the item active, kind 1 when it is detached and clears the mark.
 */
public final class FilterBindingComponent implements Function0<Unit> {
    public final ToolbarItem item;
    public final int kind;

    public FilterBindingComponent(ToolbarItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        item.setVisible(kind == 0);
        return Unit.INSTANCE;
    }
}
