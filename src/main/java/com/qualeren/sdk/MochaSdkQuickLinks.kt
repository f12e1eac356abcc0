/*
 * init casts a field of c_2 to RepositoryGraph and the provided value to QuickLinksRepository; a
 * different type at either step fails with ClassCastException inside init.
 */
package com.qualeren.sdk

import com.bumptech.glide.c_2
import graph.RepositoryGraph
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository

/** The SDK's quick links (MochaSdk.QuickLinks()), from the one quick-links repository. */
class MochaSdkQuickLinks internal constructor(private val repository: QuickLinksRepository) {
    companion object {
        @JvmStatic
        fun init(): MochaSdkQuickLinks =
            MochaSdkQuickLinks((c_2.b as RepositoryGraph).quickLinksRepositoryProvider.get() as QuickLinksRepository)
    }
}
