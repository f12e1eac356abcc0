package com.qualeren.sdk.internal.repository.adverts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The trigger evaluator's location listener (also run after each keyboard context change): loads the
 * adverts whose triggers now match, on the repository's IO dispatcher, and publishes them.
 */
internal class AdvertsUpdateListener(private val repository: AdvertsViewModel) : () -> Unit {
    private val scope = CoroutineScope(SupervisorJob() + repository.ioDispatcher)

    override fun invoke() {
        scope.launch {
            AdvertsRepositoryLambda(repository, 1).invoke(FetchAdvertsResultLambda(repository)())
        }
    }
}
