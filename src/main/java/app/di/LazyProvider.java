/*
 * Builds the two objects that ComponentRegistry wraps in DoubleCheck singletons: a plain
 * ViewRegistry, and the SDK's fullscreen advert obtained through MochaSdk.Adverts().
 */
package app.di;

import app.browser.overlay.ViewRegistry;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.adverts.NimbusFullscreenAdvert;

/**
 * The id picks what get() builds: 0 builds a ViewRegistry, any other id the fullscreen advert.
 */
public final class LazyProvider implements dagger.internal.Factory {
    /**
     * ComponentRegistry uses only 0 and 1; any other value takes the default branch.
     */
    public final int id;
    public final ComponentFactory factory;

    public LazyProvider(ComponentFactory factory, int id) {
        this.id = id;
        this.factory = factory;
    }



    @Override
    public final Object get() {
        int id = this.id;
        ComponentFactory factory = this.factory;
        switch (id) {
            case 0:
                {
                    // Only checks the factory is not null, by throwing NullPointerException if it
                    // is; its state is never read.
                    factory.getClass();
                    return new ViewRegistry();
                }
            default:
                {
                    factory.getClass();
                    NimbusFullscreenAdvert nimbusFullscreenAdvert = MochaSdk.Adverts().getNimbusFullscreenAdvert();
                    // A null advert from the SDK throws NullPointerException here instead of
                    // entering the graph.
                    dagger.internal.Preconditions.checkNotNullFromProvides(nimbusFullscreenAdvert);
                    return nimbusFullscreenAdvert;
                }
        }
    }
}
