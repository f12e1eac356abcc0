/*
 * Provider whose get returns a Lazy over the wrapped provider, reusing the provider itself when it
 * already is a Lazy.
 */
package app.injection2;

public final class ProviderDelegate implements Provider2 {
   public final Provider2 provider;

   public ProviderDelegate(Provider2 provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      return DoubleCheck.asLazy(provider);
   }
}
