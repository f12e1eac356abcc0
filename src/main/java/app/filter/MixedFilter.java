/*
 * Marker subtype of BaseFilter that adds no methods; several FilterVisitor members take it.
 */
package app.filter;

public interface MixedFilter extends BaseFilter {
}
