/*
 * Supplies a value on each get call, chosen by the index fixed at construction. What target must
 * be depends on that index: a Provider2Holder for 0, an AppComponent that is a DaggerAppComponent
 * for 1, and a javax.inject.Provider for anything else. A mismatched target is not caught when
 * this provider is built; it throws ClassCastException only when get runs.
 */
package app.injection;

import android.content.Context;

import app.di2.AppComponent;
import app.di2.DaggerAppComponent;
import holder.Provider2Holder;
import app.injection2.Provider2;

public final class ProviderFactory implements Provider2 {
    public final int index;
    public final Object target;

    public ProviderFactory(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object get() {
        int i = this.index;
        Object obj = this.target;
        // 0 builds a MainAppInjectorFactory from the holder's parent. 1 returns the component's
        // context. Any other value delegates to a Provider.
        switch (i) {
            case 0:
                // A new factory is built on each call, and it receives the holder's parent, not
                // the holder itself.
                return new MainAppInjectorFactory((Provider2Holder) ((Provider2Holder) obj).parent);
            case 1:
                Context context = ((DaggerAppComponent) (AppComponent) obj).context;
                // Throws NullPointerException if the component's context is null.
                dagger.internal.Preconditions.checkNotNullFromComponent(context);
                return context;
            default:
                return ((javax.inject.Provider) obj).get();
        }
    }
}
