/*
 * Provider that returns one fixed instance on every get. The of method rejects null, while
 * NULL_FACTORY holds null by going through the constructor.
 */
package app.injection2;

public final class InstanceFactory implements Provider, dagger.Lazy {
  public static final InstanceFactory NULL_FACTORY = new InstanceFactory(null);

  public final Object instance;

  public InstanceFactory(Object instance) {
    this.instance = instance;
  }

  public static InstanceFactory of(Object instance) {
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    return new InstanceFactory(instance);
  }

  @Override
  public final Object get() {
    return instance;
  }
}
