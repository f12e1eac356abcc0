package app.network;

import app.di2.AppComponent;
import app.injection2.Provider2;
import providers.ModuleProvider;

/**
 * The app component's bindings that the AI text feature's graph (app.wiring.EventGraph) reads, by
 * that graph's numbering: 6 the app's analytics, 7 the context, 8 the logging interceptor of its
 * HTTP client, 9 the theme provider, 10 the link opener. Each is the one ModuleProvider serves.
 */
public final class ComponentProvider implements Provider2 {
    private final ModuleProvider binding;

    public ComponentProvider(AppComponent component, int kind) {
        this.binding = new ModuleProvider(component, moduleIndex(kind));
    }

    private static int moduleIndex(int kind) {
        switch (kind) {
            case 8:
                return 19;
            case 10:
                return 21;
            default:
                return kind;
        }
    }

    @Override
    public Object get() {
        return binding.get();
    }
}
