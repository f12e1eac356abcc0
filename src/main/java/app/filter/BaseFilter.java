/*
 * Marker interface placing filters under KotlinTypeMarker; it adds no methods.
 */
package app.filter;

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

public interface BaseFilter extends KotlinTypeMarker {
}
