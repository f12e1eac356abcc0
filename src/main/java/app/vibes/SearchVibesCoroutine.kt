/*
 * Searches vibes of the presenter's current type for a query. SearchVibesCoroutine keeps the owner
 * and the query so the search can run later as a suspend function of a coroutine scope.
 */
package app.vibes

import com.qualeren.sdk.MochaSdk

/**
 * The query is turned into a String only when the search runs, so a mutable CharSequence is read
 * at that moment.
 */
internal suspend fun BaseVibesPresenter.searchVibesCoroutine(query: CharSequence) =
    MochaSdk.Search().searchVibes(vibeType, query.toString())

/** createSearchSource's task: the vibes matching [query] (see [searchVibesCoroutine]). */
class SearchVibesCoroutine(
    private val owner: BaseVibesPresenter,
    private val query: CharSequence,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> List<com.qualeren.sdk.Vibe> {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): List<com.qualeren.sdk.Vibe> =
        owner.searchVibesCoroutine(query)
}
