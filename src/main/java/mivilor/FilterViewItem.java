/*
 * Wraps one SocialSource filter as an observable list item with a mutable selected flag; bindings
 * learn of changes through notifyChange.
 */
package mivilor;

public final class FilterViewItem extends androidx.databinding.BaseObservable {
    public boolean selected;
    public final SocialSource filter;

    public FilterViewItem(SocialSource filter) {
        this.filter = filter;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterViewItem)) {
            return false;
        }
        FilterViewItem other = (FilterViewItem) o;
        // Enum constants are singletons, so == compares the filters. Selected is left out, so two
        // items of the same filter are equal whatever their selection.
        return filter == other.filter;
    }

    @Override
    public final int hashCode() {
        return filter.hashCode();
    }

    @Override
    public final String toString() {
        return "FilterViewItem(filter=" + filter + ")";
    }

    /** Tells the bindings that observe this item that the field with the given id changed. */
    public final void notifyChange(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}
