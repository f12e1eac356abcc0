package themedata

import app.theme.DownloadableTheme
import app.theme2.ThemeRepository
import io.reactivex.Single

/**
 * The keyboard themes as the content-updates worker reads them: the SDK's themes that can be
 * downloaded (each with its id, name and preview image), from the keyboard's theme repository.
 */
class DiThemeRepo(private val repository: ThemeRepository) {
    fun observeThemes(): Single<List<DownloadableTheme>> = repository.loadAllThemes()
}
