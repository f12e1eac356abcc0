package app.di2;

/**
 * Empty type; a null cast to it selects FactoryProvider index 4.
 */
public abstract class RecentsRequest {}
