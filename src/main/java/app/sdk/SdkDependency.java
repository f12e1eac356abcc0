package app.sdk;

/**
 * The stateless SDK dependency that di.providers.ServiceProvider kind 3 builds afresh on each get().
 * No caller reads a member of it.
 */
public final class SdkDependency {
}
