/*
 * Empty abstract type. SwitchProvider passes a null of this type to pick a FactoryProvider
 * overload.
 */
package app.di2;

public abstract class ModuleMarker {}
