package app.di2;

/**
 * Empty type; a null cast to it selects FactoryProvider index 3.
 */
public abstract class ThemeItem {}
