/*
 * Holds a single static, mutable slot for the app-wide DaggerAppComponent graph.
 */
package app.di2;

public final class ComponentHolder {
    public static DaggerAppComponent component;

}
