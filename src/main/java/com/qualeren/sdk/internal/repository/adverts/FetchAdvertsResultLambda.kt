/*
 * Loads adverts with a new AdvertLoader on the repository's I/O dispatcher and returns the outcome
 * as a Result, the type that AdvertsRepositoryLambda's non-zero branch consumes.
 */
package com.qualeren.sdk.internal.repository.adverts

import com.qualeren.sdk.Advert
import kotlinx.coroutines.withContext
import results.runSuspendCatching as suspendRunCatching

internal class FetchAdvertsResultLambda(private val repository: AdvertsViewModel) {
    suspend operator fun invoke(): Result<List<Advert>> = suspendRunCatching {
        withContext(repository.ioDispatcher) {
            AdvertLoader(repository).load()
        }
    }
}
