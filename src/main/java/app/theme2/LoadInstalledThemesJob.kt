package app.theme2

import app.theme.ResolvedTheme

/** The themes installed into themes.db, by sort order. */
internal class LoadInstalledThemesJob(private val repository: ThemeRepository) {
    fun run(): List<ResolvedTheme> =
        repository.database.themeDao().getAll().mapNotNull { repository.loadInstalledTheme(it.id) }
}
