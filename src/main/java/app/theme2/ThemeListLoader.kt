/*
 * Loads the resolved theme list on the config repository's IO dispatcher and stores it in the
 * owner's themes property, replacing the previous value.
 */
package app.theme2

import app.activation.config.LoadThemesCoroutine
import app.theme.ResolvedTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ThemeListLoader(private val owner: ThemeRepository) {
    suspend fun load() {
        val repository = owner.kbConfigRepository
        @Suppress("UNCHECKED_CAST")
        owner.themes = withContext(
            repository.ioDispatcher,
            LoadThemesCoroutine(repository, null) as suspend CoroutineScope.() -> List<ResolvedTheme>
        )
    }
}
