package app.theme2

import app.activation.config.LoadThemesCoroutine
import kotlinx.coroutines.withContext

class ThemeListLoader(private val owner: ThemeRepository) {
    suspend fun load() {
        // Loading runs on the repository's IO dispatcher, and themes is assigned only after that
        // block returns.
        owner.themes = withContext(
            context = owner.kbConfigRepository.ioDispatcher,
            block = LoadThemesCoroutine(
                kbConfigRepository = owner.kbConfigRepository
            )
        )
    }
}
