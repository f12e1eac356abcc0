/*
 * Marker interface that adds nothing to FiltersAdapterFactory beyond a narrower type name.
 */
package app.modules;

public interface PackageProvider extends FiltersAdapterFactory {
}
