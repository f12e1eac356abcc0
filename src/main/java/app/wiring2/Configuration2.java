/*
 * A value holder for a list of screen types, with Home as a fixed default selection that no
 * constructor argument can change. Equality, hashing and the text form all cover both fields.
 */
package app.wiring2;

import kotlin.jvm.internal.Intrinsics;

import com.calsara.keyboard.features.mainApp.core.ScreenType;

import java.util.List;

public final class Configuration2 {
    public final List<ScreenType> items;
    public final ScreenType defaultSelectedType;

    public Configuration2(List<ScreenType> items) {
        this.defaultSelectedType = ScreenType.Home;
        this.items = items;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Configuration2)) return false;
        Configuration2 other = (Configuration2) o;
        // Items are compared with Intrinsics.areEqual, which also accepts null on either side. The
        // default type is then compared by reference.
        if (!Intrinsics.areEqual(this.items, other.items)) return false;
        return this.defaultSelectedType == other.defaultSelectedType;
    }

    @Override
    public final int hashCode() {
        // The items hash is multiplied by 31 and the default's hash is added, so objects that are
        // equal by equals also hash equally.
        return this.defaultSelectedType.hashCode() + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Configuration(items=" + this.items + ", defaultSelectedType=" + this.defaultSelectedType + ")";
    }
}
