/*
 * Provider whose real target is set once after construction, so providers in a cycle can refer to
 * it before the target exists. get throws IllegalStateException until setDelegate runs, and a
 * second setDelegate call throws as well.
 */
package app.injection2;

public final class DelegateFactory implements Provider {
  public Provider2 delegate;

  public static void setDelegate(Provider2 delegateFactory, Provider2 delegate) {
    DelegateFactory factory = (DelegateFactory)delegateFactory;
    if (factory.delegate == null) {
       factory.delegate = delegate;
    } else {
       throw new IllegalStateException();
    }
  }

  @Override
  public final Object get() {
    javax.inject.Provider provider = delegate;
    if(provider == null){
       throw new IllegalStateException();
    }
    Object instance = provider.get();
    return instance;
  }
}
