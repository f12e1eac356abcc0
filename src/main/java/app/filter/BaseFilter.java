package app.filter;

/**
 * Adds no members. It is the common parent of MixedFilter and SecondaryFilter.
 */
public interface BaseFilter extends FilterElement {
}
