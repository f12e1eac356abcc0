package app.injection2;

/**
 * A factory of the object graph: a provider that builds its value from other providers (Dagger's
 * Factory). DelegateFactory, InstanceFactory and the generated factories implement it.
 */
public interface Provider extends Provider2 {
}
