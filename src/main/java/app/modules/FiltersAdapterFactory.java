package app.modules;

/**
 * The marker that PackageProvider names under this package; it declares no members.
 */
public interface FiltersAdapterFactory {
}
