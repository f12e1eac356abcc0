package mivilor;

/**
 * Identity depends only on filter.
 */
public final class FilterView extends r3.a_2 {
    public boolean selected;
    public final Filter filter;

    public FilterView(Filter filter) {
        this.filter = filter;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterView)) {
            return false;
        }
        FilterView other = (FilterView) o;
        return filter == other.filter;
    }

    @Override
    public final int hashCode() {
        return filter.hashCode();
    }

    @Override
    public final String toString() {
        return "FilterView(filter=" + filter + ")";
    }
}
