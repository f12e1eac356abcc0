/*
 * Holds the SDK config, a lazily created repository and two repository slots that are set after
 * construction. Building an instance also installs a process-wide RxJava error handler.
 */
package com.qualeren.sdk.internal;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.MochaSdkConfig;

import app.search.InvokeConsumer;

import io.reactivex.plugins.RxJavaPlugins;

import com.qualeren.sdk.internal.repository.location.LocationTracker;
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository;

public final class SdkBootstrap {
    public final MochaSdkConfig config;
    public final kotlin.Lazy lazyService;
    public LocationTracker location;
    public MonetisationRepository monetisation;

    public SdkBootstrap(MochaSdkConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        // The LazyFactory provider runs only on the first access to lazyService, not here.
        this.lazyService = kotlin.LazyKt.lazy(LazyFactory.REPOSITORY_PROVIDER);
        IgnoreErrorHandler ignoreErrorHandler = IgnoreErrorHandler.INSTANCE;
        // RxJavaPlugins holds one global handler, so each new instance replaces any handler
        // installed before it, including ones set outside the SDK.
        RxJavaPlugins.setErrorHandler(new InvokeConsumer(26, ignoreErrorHandler));
    }

    /** The monetisation repository (signed links), as the Kotlin callers read and set it. */
    public final MonetisationRepository getMonetisationRepository() {
        // Null until setMonetisationRepository is called.
        return monetisation;
    }

    public final void setMonetisationRepository(MonetisationRepository repository) {
        monetisation = repository;
    }

    /** The location repository, as the Kotlin callers read and set it. */
    public final LocationTracker getLocationRepository() {
        // Null until setLocationRepository is called.
        return location;
    }

    public final void setLocationRepository(LocationTracker repository) {
        location = repository;
    }
}
