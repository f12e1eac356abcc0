/*
 * Wires an event-handling dependency graph by hand with Dagger providers. Each field or local is a
 * provider built from providers made before it, and integer kinds choose what each factory class
 * produces. Providers wrapped in DoubleCheck.provider make their value once, on the first get(),
 * and return that same value afterwards. Unwrapped providers leave caching to their own factory.
 * The inputs are the app component, the keyboard components and the shared ProviderKeys instances.
 */
package app.wiring;

import app.ads.AdLoader2;
import app.events.EventsModuleFactory;
import app.events.ProxyProvider;
import app.events.core.CombinedProvider;
import app.events.core.ConstantProvider;
import app.factory.ServiceFactory;
import app.ime.bridge.KeyboardComponents;
import app.di2.AppComponent;
import app.network.ComponentProvider;
import app.newsfeed.CompositeProvider;
import app.overlay.JalbedorTextFeatureFactory;
import app.wiring2.ServiceAdapter;

import com.qualeren.sdk.events.internal.data.EventsDependencyFactory;

import di.providers.ServiceProvider;

import providers.KeyboardViewProvider;

public final class EventGraph {
    public final AppComponent clock;
    public final KeyboardComponents keyboardComponents;
    public final KeyboardViewProvider cacheLayer;
    public final KeyboardViewProvider loggerBridge;
    public final javax.inject.Provider ioScheduler;
    public final javax.inject.Provider mainScheduler;
    public final EventsDependencyFactory eventMapper;
    public final ComponentProvider networkGate;
    public final EventsDependencyFactory retryPolicy;
    public final CompositeProvider batchWriter;
    public final ServiceFactory eventQueue;
    public final javax.inject.Provider sessionTracker;
    public final EventsDependencyFactory uploader;
    public final javax.inject.Provider configReader;
    public final javax.inject.Provider reporter;
    public final javax.inject.Provider metricsSink;
    public final KeyboardViewProvider keyboardViewProvider;
    public final javax.inject.Provider dispatcher;
    public final javax.inject.Provider feedBuilder;
    public final javax.inject.Provider coordinator;

    /**
     * Each step reads only fields and locals assigned above it. Reading a final field before it is
     * assigned gives null, so reordering these statements can pass a null provider into a factory.
     */
    public EventGraph(AppComponent appComponent, KeyboardComponents keyboardComponents) {
        this.clock = appComponent;
        this.keyboardComponents = keyboardComponents;
        // KeyboardViewProvider kinds 21, 22, 19 and 20 each draw on the keyboard components; none
        // of the four is wrapped in DoubleCheck.
        this.cacheLayer = new KeyboardViewProvider(keyboardComponents, 21);
        this.loggerBridge = new KeyboardViewProvider(keyboardComponents, 22);
        ComponentProvider schedulerSource = new ComponentProvider(appComponent, 8);
        // DoubleCheck makes the io scheduler one shared instance for this graph; mainScheduler,
        // from a constant provider, is cached the same way.
        this.ioScheduler = dagger.internal.DoubleCheck.provider(new EventsDependencyFactory(schedulerSource, 24));
        this.mainScheduler = dagger.internal.DoubleCheck.provider(ConstantProvider.INSTANCE);
        // combinedScheduler joins the io and main providers and is used only by schedulerFactory,
        // which in turn feeds only eventQueue.
        javax.inject.Provider combinedScheduler = dagger.internal.DoubleCheck.provider(new CombinedProvider(this.ioScheduler, this.mainScheduler, 0));
        javax.inject.Provider schedulerFactory = dagger.internal.DoubleCheck.provider(new EventsDependencyFactory(combinedScheduler, 23));
        // mapperSource feeds both eventMapper and batchWriter; eventMapper is not wrapped in
        // DoubleCheck.
        ComponentProvider mapperSource = new ComponentProvider(appComponent, 6);
        this.eventMapper = new EventsDependencyFactory(mapperSource, 19);
        // networkGate is a widely shared input, used by retryPolicy, batchWriter, sessionTracker,
        // uploader, metricsSink, adapterProvider, dispatcher, feedBuilder and sessionProvider.
        this.networkGate = new ComponentProvider(appComponent, 7);
        this.retryPolicy = new EventsDependencyFactory(this.networkGate, 20);
        this.batchWriter = new CompositeProvider(mapperSource, this.retryPolicy, this.networkGate, 21);
        // eventQueue is not wrapped in DoubleCheck, so any caching is up to ServiceFactory;
        // reporter and feedBuilder both take it.
        this.eventQueue = new ServiceFactory(schedulerFactory, this.eventMapper, this.batchWriter, this.mainScheduler, 11);
        this.sessionTracker = dagger.internal.DoubleCheck.provider(new EventsDependencyFactory(this.networkGate, 22));
        this.uploader = new EventsDependencyFactory(this.networkGate, 25);
        // The ProviderKeys values are static instances shared across graphs; secondaryKey goes to
        // reporter, metricsSink and feedBuilder.
        ServiceProvider quaternaryKey = ProviderKeys.quaternaryKey;
        this.configReader = dagger.internal.DoubleCheck.provider(new CompositeProvider(this.retryPolicy, quaternaryKey, this.eventMapper, 22));
        ServiceProvider secondaryKey = ProviderKeys.secondaryKey;
        // reporter needs eventQueue, sessionTracker, uploader and configReader, so all four are
        // built above it.
        this.reporter = dagger.internal.DoubleCheck.provider(new AdLoader2(this.eventQueue, this.retryPolicy, secondaryKey, this.sessionTracker, this.uploader, this.configReader, this.eventMapper, 5));
        this.metricsSink = dagger.internal.DoubleCheck.provider(new ServiceFactory(this.sessionTracker, this.networkGate, secondaryKey, this.retryPolicy, 12));
        // tertiaryKey has kind 26, which resolveInstance turns into Dispatchers.Main; primaryKey
        // has kind 24, which gives Dispatchers.Default.
        ServiceProvider tertiaryKey = ProviderKeys.tertiaryKey;
        ServiceProvider primaryKey = ProviderKeys.primaryKey;
        // eventsModule stays local because only dispatcher consumes it.
        javax.inject.Provider eventsModule = dagger.internal.DoubleCheck.provider(new EventsModuleFactory(tertiaryKey, primaryKey, this.reporter, this.metricsSink, this.eventMapper, this.configReader, 3));
        this.keyboardViewProvider = new KeyboardViewProvider(keyboardComponents, 19);
        // featureSource, adapterSource, serviceAdapter, adapterProvider and overlayViewProvider
        // feed only dispatcher, so they are locals rather than fields.
        ComponentProvider featureSource = new ComponentProvider(appComponent, 10);
        ComponentProvider adapterSource = new ComponentProvider(appComponent, 9);
        ServiceAdapter serviceAdapter = new ServiceAdapter(adapterSource, 10);
        ComponentProvider gate = this.networkGate;
        CompositeProvider adapterProvider = new CompositeProvider(adapterSource, serviceAdapter, gate, 23);
        KeyboardViewProvider overlayViewProvider = new KeyboardViewProvider(keyboardComponents, 20);
        // dispatcher and coordinator each take ten providers; keyboardViewProvider must be
        // assigned before this line.
        this.dispatcher = dagger.internal.DoubleCheck.provider(new JalbedorTextFeatureFactory(this.cacheLayer, this.loggerBridge, eventsModule, this.keyboardViewProvider, featureSource, adapterProvider, gate, this.eventMapper, overlayViewProvider, this.retryPolicy));
        this.feedBuilder = dagger.internal.DoubleCheck.provider(new AdLoader2(this.networkGate, this.eventQueue, this.retryPolicy, secondaryKey, this.metricsSink, this.configReader, this.batchWriter, 6));
        // This is a second cached EventsDependencyFactory over networkGate, with kind 21 where
        // sessionTracker uses 22; it is a separate DoubleCheck, so it caches its own instance.
        javax.inject.Provider sessionProvider = dagger.internal.DoubleCheck.provider(new EventsDependencyFactory(this.networkGate, 21));
        // Built last because it needs feedBuilder, which in turn needs metricsSink and
        // configReader.
        this.coordinator = dagger.internal.DoubleCheck.provider(new ProxyProvider(tertiaryKey, primaryKey, this.feedBuilder, this.metricsSink, this.retryPolicy, this.cacheLayer, this.keyboardViewProvider, sessionProvider, this.batchWriter, this.uploader, 3));
    }
}
