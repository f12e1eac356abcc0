/*
 * Immutable value holding the quick-link entries and a display mode for the search widget. Both
 * fields are null-checked on construction, and the no-argument constructor gives an empty list
 * with DisplayMode.NONE. equals, hashCode and toString all use the two fields, so two states with
 * equal lists and the same mode compare equal.
 */
package com.qualeren.sdk.search.internal.state;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class QuickLinksState {
    public final List items;
    public final DisplayMode display;

    public QuickLinksState(List items, DisplayMode display) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(display, "display");
        this.items = items;
        this.display = display;
    }

    /** The names the widget reads the state by. */
    @SuppressWarnings("unchecked")
    public final List<com.qualeren.sdk.search.internal.SearchListEntry> getQuickLinks() {
        // Unchecked cast: elements are not checked here, so a wrong element type fails only where
        // an element is read as SearchListEntry.
        return (List<com.qualeren.sdk.search.internal.SearchListEntry>) items;
    }

    public final DisplayMode getDisplayMode() {
        return display;
    }

    public QuickLinksState() {
        this(CollectionsKt.emptyList(), DisplayMode.NONE);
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
        if (!Intrinsics.areEqual(this.items, otherItems)) {
            return false;
        }
        return display == other.display;
    }

    @Override
    public final int hashCode() {
        // Example: an items hash of 5 and a display hash of 2 give 5*31+2 = 157.
        int i = items.hashCode() * 31;
        return display.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "QuickLinksState(items=" + items + ", display=" + display + ")";
    }
}
