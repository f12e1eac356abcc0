package mivilor

import com.qualeren.keyboard.miviLor.internal.MiviLorItemsLoader
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Loads the social hub entries and returns their titles; any failure yields an empty set. */
internal class TitleLoader(
    private val viewModel: MiviLorScreen,
) {
    suspend fun load(): Set<String> = try {
        // Collecting into a set merges entries that share a title.
        withContext(viewModel.dependencies.lazyValue.value as CoroutineContext) { MiviLorItemsLoader(viewModel.dependencies).load() }
            .map { (it as FeedItem).text }
            .toSet()
    } catch (e: Exception) {
        emptySet()
    }
}
