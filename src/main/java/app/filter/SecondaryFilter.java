/*
 * Marker subtype of BaseFilter that adds no methods; FilterVisitor's H accepts it.
 */
package app.filter;

public interface SecondaryFilter extends BaseFilter {
}
