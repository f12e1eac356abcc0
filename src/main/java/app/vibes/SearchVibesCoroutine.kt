package app.vibes

import com.qualeren.sdk.MochaSdk

/**
 * The search is scoped to the current vibe type and receives the query as a String.
 */
internal suspend fun BaseVibesPresenter.searchVibesCoroutine(query: CharSequence) =
    MochaSdk.Search().searchVibes(vibeType, query.toString())
