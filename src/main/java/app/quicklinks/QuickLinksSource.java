/*
 * Exposes the quick-links repository's LiveData as a Flow, taken once when the object is
 * constructed.
 */
package app.quicklinks;

import kotlin.jvm.internal.Intrinsics;

import graph.RepositoryGraph;

import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;

import kotlinx.coroutines.flow.Flow;

public final class QuickLinksSource {
    public final Flow quickLinks;

    public QuickLinksSource() {
        RepositoryGraph repositoryGraph = (RepositoryGraph) com.bumptech.glide.c_2.b;
        // The repository graph must be set before construction; while it is null, the constructor
        // throws an uninitialized-property exception naming "repository".
        if (repositoryGraph != null) {
            this.quickLinks = com.qualeren.sdk.search.internal.vm.LiveDataFlowKt.asFlow(((QuickLinksRepository) repositoryGraph.quickLinksRepositoryProvider.get()).quickLinksLiveData);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
    }
}
