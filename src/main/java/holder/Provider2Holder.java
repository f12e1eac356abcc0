package holder;

import android.app.Application;

import java.util.Collections;
import java.util.Map;

import app.di3.ProviderFactory;
import app.di3.ProviderRegistry;
import app.injection2.DoubleCheck;
import app.injection2.InstanceFactory;
import app.injection2.Provider2;
import app.links.NetworkCheckInterceptor;
import app.network2.ConfigRepository;
import app.newsfeed.ServiceProvider;
import app.wiring2.ServiceFactory;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * The main app's application-wide graph: the bindings that app.injection.MainAppComponent and its
 * injectors read, and the injector that the Application hands out for MainAppActivity.
 */
public final class Provider2Holder {
    /** The application (the main app's injectors cast it to CalsaraApplication). */
    public final Application application;
    /** The graph that builds the per-activity components: this one. */
    public final Provider2Holder parent = this;
    /** The application context. */
    public final Provider2 dataProvider;
    /** A Handler on the main looper. */
    public final Provider2 handlerProvider;
    /** The schedulers (app.links.Preferences): a new SchedulerProvider on each get. */
    public final Provider2 preferencesProvider;
    /** The network monitor (app.network2.ConfigRepository), one for the app. */
    public final Provider2 configProvider;
    /** The news API client of the home screen's banners, one for the app. */
    public final Provider2 sourceProvider;
    /** The listeners told of advert clicks. */
    public final Provider2 listenerSetProvider;
    /** A new ItemList on each get. */
    public final Provider2 itemListProvider;
    /** Builds the MainAppActivity injector (app.injection.MainAppInjectorFactory). */
    public final Provider2 mainAppInjectorProvider;

    /**
     * @param listenerSet the app's one set of advert-click listeners (the SDK's core component
     *     hands out the same provider)
     */
    public Provider2Holder(Application application, javax.inject.Provider listenerSet) {
        this.application = application;
        this.dataProvider = InstanceFactory.of(application);
        this.handlerProvider = DoubleCheck.doubleCheck(ProviderRegistry.handler);
        ProviderFactory schedulers = ProviderRegistry.scheduler;
        this.preferencesProvider = schedulers::get;
        this.configProvider = DoubleCheck.doubleCheck(new onboarding.ServiceFactory(dataProvider, handlerProvider, 11));
        Provider2 networkCheck = () -> new NetworkCheckInterceptor((ConfigRepository) configProvider.get());
        Provider2 sdkDependencies = DoubleCheck.doubleCheck(
                new ServiceProvider(networkCheck, ProviderRegistry.settingsStore, ProviderRegistry.mochaConfig, 0));
        this.sourceProvider = DoubleCheck.doubleCheck(new ServiceFactory(sdkDependencies, 0));
        this.listenerSetProvider = listenerSet::get;
        ProviderFactory itemList = new ProviderFactory(12);
        this.itemListProvider = itemList::get;
        this.mainAppInjectorProvider = new app.injection.ProviderFactory(this, 0);
    }

    /** The Application's injector: it injects MainAppActivity through a new MainAppComponent. */
    @SuppressWarnings("unchecked")
    public DispatchingAndroidInjector<Object> androidInjector() {
        Map map = Collections.singletonMap(MainAppActivity.class, mainAppInjectorProvider);
        return (DispatchingAndroidInjector<Object>) DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
    }
}
