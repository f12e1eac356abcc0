package com.qualeren.sdk.search.internal.state;

import cm.v_2;

import java.util.List;

/**
 * Immutable pair of quick-link items and display mode. Equality and hash cover both fields, so two
 * states with equal items and the same mode are interchangeable.
 */
public final class QuickLinksState {
    public final List items;
    public final DisplayMode display;

    public QuickLinksState(List items, DisplayMode display) {
        bh.e_2.t(items, "items");
        bh.e_2.t(display, "display");
        this.items = items;
        this.display = display;
    }

    public QuickLinksState() {
        this(v_2.a, DisplayMode.NONE);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuickLinksState)) {
            return false;
        }
        QuickLinksState other = (QuickLinksState) o;
        List otherItems = other.items;
        if (!bh.e_2.j(this.items, otherItems)) {
            return false;
        }
        return display == other.display;
    }

    @Override
    public final int hashCode() {
        // The hash is items.hashCode() * 31 + display.hashCode(). For example, hashes 2 and 5 give
        // 67.
        int i = items.hashCode() * 31;
        return display.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "QuickLinksState(items=" + items + ", display=" + display + ")";
    }
}
