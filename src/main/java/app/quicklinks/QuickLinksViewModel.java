/*
 * Holds quick-link state for QuickLinksView. It maps the SDK's quick links to display items,
 * publishes them through a state flow, and sends taps back to the SDK. showQuickLinks replaces
 * quickLinks and items together, so a tap position indexes the same link that produced the item at
 * that position. The scope runs on the given dispatcher under a SupervisorJob, and QuickLinksView
 * launches its repository collection in that scope.
 */
package app.quicklinks;

import kotlin.jvm.internal.Intrinsics;
import app.analytics2.Analytics;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.CoroutineScope;

public final class QuickLinksViewModel {
    public final Analytics analytics;
    public final QuickLinksSource source;
    public final CoroutineScope scope;
    public List items = CollectionsKt.emptyList();
    /**
     * Starts with the empty list, so collectors first receive no items.
     */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(this.items);

    public QuickLinksViewModel(CoroutineDispatcher ioDispatcher, QuickLinksSource quickLinksSource, Analytics analytics) {
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.source = quickLinksSource;
        this.analytics = analytics;
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(SupervisorKt.SupervisorJob(null)));
    }

    /** The SDK's quick links behind the items shown, in the same order. */
    public List quickLinks = CollectionsKt.emptyList();

    /** Shows the repository's quick links, each as its title and thumbnail. */
    public final void showQuickLinks(List links) {
        java.util.ArrayList shown = new java.util.ArrayList();
        for (Object link : links) {
            com.qualeren.sdk.QuickLink quickLink = (com.qualeren.sdk.QuickLink) link;
            String title = quickLink.getTitle();
            String thumbnail = quickLink.getThumbnail();
            // A missing title or thumbnail becomes an empty string: for example, a link titled
            // "News" with no thumbnail becomes the item ("News", "").
            shown.add(new app.util.QuickLinksPluginItem(title != null ? title : "", thumbnail != null ? thumbnail : ""));
        }
        this.quickLinks = links;
        this.items = shown;
        this.state.setValue(shown);
    }

    /** A tap on an item opens its quick link through the SDK's quick-link router. */
    public final void onItemClicked(int position) {
        // The position must fall within the last list given to showQuickLinks; before any list
        // arrives, quickLinks is empty and get throws IndexOutOfBoundsException.
        com.qualeren.sdk.QuickLink quickLink = (com.qualeren.sdk.QuickLink) this.quickLinks.get(position);
        graph.RepositoryGraph repositories = (graph.RepositoryGraph) com.bumptech.glide.c_2.b;
        com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository repository =
                (com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository) repositories.quickLinksRepositoryProvider.get();
        repository.router.onQuickLinkClick(quickLink, position);
    }
}
