/*
 * Caches the first result of a wrapped provider using double-checked locking. get reads the
 * volatile instance without a lock, and only when it finds the sentinel does it lock, recheck,
 * call the factory, store the result and drop the factory. asLazy and doubleCheck return their
 * argument unchanged when it is already the right kind, so wrappers are not stacked.
 */
package app.injection2;

import app.injection.ProviderFactory;

import java.util.Objects;

public final class DoubleCheck implements Provider2, dagger.Lazy {
  /**
   * A unique sentinel object, so a cached null is told apart from having no value yet.
   */
  public static final Object UNINITIALIZED = new Object();
  /**
   * volatile lets the unlocked first read see a fully published value.
   */
  public volatile Object instance = DoubleCheck.UNINITIALIZED;
  public volatile Provider2 factory;

  public DoubleCheck(Provider2 factory) {
    this.factory = factory;
  }

  public static dagger.Lazy asLazy(Provider2 provider) {
    dagger.Lazy lazy;
    // An existing Lazy, including a DoubleCheck, is returned as is.
    if (provider instanceof dagger.Lazy) {
      lazy = (dagger.Lazy)provider;
    } else {
      lazy = new DoubleCheck(Objects.requireNonNull(provider));
    }

    return lazy;
  }

  public static Provider2 fromSupplier(Provider supplier) {
    return doubleCheck(new ProviderFactory(supplier, 2));
  }

  public static Provider2 doubleCheck(javax.inject.Provider provider) {
    Provider2 result;
    if (provider instanceof DoubleCheck) {
      result = (DoubleCheck) provider;
    } else {
      // A plain javax provider is adapted through a method reference so it can be held as a
      // Provider2.
      result = new DoubleCheck(provider instanceof Provider2 ? (Provider2) provider : provider::get);
    }

    return result;
  }

  @Override
  public final Object get() {
    Object result = instance;
    Object uninitialized = DoubleCheck.UNINITIALIZED;
    if (result == uninitialized) {
      synchronized (this) {
        result = instance;
        if (result == uninitialized) {
          // The lock is reentrant, so a factory that calls back into this get on the same thread
          // reaches this point again; the check below catches a nested call that returns a
          // different result.
          result = factory.get();
          Object value = instance;
          // a nested call already stored a different instance
          if (value != uninitialized && value != result) {
            StringBuilder details = new StringBuilder();
            details.append(value).append(" & ").append(result)
               .append(". This is likely due to a circular dependency.");
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + details);
          }

          instance = result;
          // Dropping the factory lets it be collected; later calls return the cached instance on
          // the unlocked fast path.
          factory = null;
        }
      }
    }

    return result;
  }
}
