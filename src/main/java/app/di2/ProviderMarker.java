package app.di2;

/**
 * Empty type; a null cast to it selects FactoryProvider index 2.
 */
public abstract class ProviderMarker {}
