/*
 * Assembles the repositories and routers the search view model works with, either pulling each one
 * from a RepositoryGraph and a FrameworkComponent or taking bundles built elsewhere. The
 * no-argument constructor needs both to be set up before it runs and fails fast with an
 * uninitialized-property exception otherwise. Both bundle fields are final once assigned, though
 * the fields inside each bundle stay writable. getAnalyticsRouter checks its router for null
 * before handing it out.
 */
package com.qualeren.sdk.search.internal.vm;

import kotlin.jvm.internal.Intrinsics;
import framework.FrameworkComponent;
import graph.RepositoryGraph;
import com.qualeren.sdk.internal.repository.ime.KeyboardContextResolver;
import com.qualeren.sdk.internal.repository.qa.DebugDumpReceiver;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.internal.repository.search.SearchRepository3;
import com.qualeren.sdk.internal.framework.route.BrandClickRouter;
import com.qualeren.sdk.internal.framework.route.PersonalisedSearchRouter;
import com.qualeren.sdk.internal.framework.route.ProductClickRouter;
import com.qualeren.sdk.internal.framework.route.QuickLinkClickRouter;
import com.qualeren.sdk.internal.framework.route.RouteDebouncer;
import com.qualeren.sdk.internal.framework.route.RouteSettings;
import com.qualeren.sdk.internal.framework.route.RouteState;

public final class SearchDependencies {
    public final RepositoryBundle repositories;
    public final RouterBundle routers;

    public SearchDependencies() {
        RepositoryBundle repositories = new RepositoryBundle();
        // The RepositoryGraph must be set before this constructor runs; while it is null, the
        // check below throws an uninitialized-property exception named "repository".
        RepositoryGraph repository = (RepositoryGraph) com.bumptech.glide.c_2.b;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            // Never reached, because the call above always throws; it only marks that this path
            // ends here.
            throw null;
        }
        // Three repositories come from providers on the graph, while the debug dump receiver is
        // built new from the graph's context on every construction.
        repositories.quickLinksRepository = (QuickLinksRepository) repository.quickLinksRepositoryProvider.get();
        repositories.qaRepository = new DebugDumpReceiver(repository.context);
        repositories.imeRepository = (KeyboardContextResolver) repository.topErrorText.get();
        repositories.searchRepository = (SearchRepository3) repository.chatStore.get();
        RouterBundle routers = new RouterBundle();
        // Same fail-fast check, this time for the framework component; the repository bundle
        // filled above is a local and is simply dropped if this throws.
        FrameworkComponent framework = com.bumptech.glide.c_2.c;
        if (framework == null) {
            Intrinsics.throwUninitializedPropertyAccessException("framework");
            throw null;
        }
        routers.brandClickRouter = (BrandClickRouter) framework.brandClickRouter.get();
        routers.productClickRouter = (ProductClickRouter) framework.productClickRouter.get();
        routers.quickLinkClickRouter = (QuickLinkClickRouter) framework.quickLinkClickRouter.get();
        routers.routeState = (RouteState) framework.routeState.get();
        routers.analyticsRouter = (RouteDebouncer) framework.routeDebouncer.get();
        routers.routeSettings = (RouteSettings) framework.routeSettings.get();
        routers.personalisedSearchRouter = (PersonalisedSearchRouter) framework.personalisedSearchRouter.get();
        // Both fields are assigned only after every lookup succeeded, so a throw above leaves no
        // half-built instance.
        this.repositories = repositories;
        this.routers = routers;
    }

    /** Takes repositories and routers that are already built, in place of the SDK's components. */
    public SearchDependencies(RepositoryBundle repositories, RouterBundle routers) {
        // The bundles are stored as given, with no null checks; a null routers bundle makes
        // getAnalyticsRouter throw NullPointerException, and a null router inside it makes it
        // throw an uninitialized-property exception.
        this.repositories = repositories;
        this.routers = routers;
    }

    /**
     * Returns whatever sits in the analyticsRouter slot, throwing an uninitialized-property
     * exception named "analyticsRouter" when that slot was never set.
     */
    public final RouteDebouncer getAnalyticsRouter() {
        RouteDebouncer router = routers.analyticsRouter;
        if (router != null) {
            return router;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsRouter");
        throw null;
    }
}
