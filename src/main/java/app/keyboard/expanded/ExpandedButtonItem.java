package app.keyboard.expanded;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ExpandedButtonItem extends r3.a_2 {
    public boolean expanded;
    public List nestedButtons;

    /**
     * Never returns null. If no list was assigned, this ends by throwing.
     */
    public final List getNestedButtons() {
        List list = this.nestedButtons;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nestedButtons");
        throw null;
    }
}
