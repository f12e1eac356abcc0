package com.qualeren.sdk.internal

import com.bumptech.glide.c_2
import com.qualeren.sdk.internal.repository.adverts.AdvertsViewModel
import graph.RepositoryGraph

/** What SdkBootstrap builds lazily: the adverts repository, whose LiveData carries the advert results. */
object LazyFactory {
    @JvmField
    val REPOSITORY_PROVIDER: () -> AdvertsViewModel =
        { (c_2.b as RepositoryGraph).advertsRepositoryProvider.get() as AdvertsViewModel }
}
