package app.theme2

import com.qualeren.sdk.KeyboardTheme
import com.qualeren.sdk.MochaSdk

import app.theme.ThemeDownloader

import i0.DownloadProgressCollector

import java.io.File

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext

import app.links.AppLog

internal class DownloadThemeJob(
    private val repository: ThemeRepository,
    private val theme: KeyboardTheme
) {

    /**
     * A theme is downloaded only if it is not pending, not loaded and not in the database.
     */
    suspend fun run() {
        // Check if the download is already in process
        if (theme.id in repository.pendingDownloads) {
            return
        }

        // If this is a new theme that isn't in any of the lists, queue it
        if (theme.id !in repository.themes.map { it.id }
            && repository.database.themeDao().findById(theme.id) == null) {
            runDownload(theme.id)
        }
    }

    /**
     * Downloads and installs a theme
     */
    private suspend fun runDownload(themeId: String) {
        // Fetch the full theme from the SDK
        val sdkTheme = MochaSdk.KeyboardThemes().getKeyboardTheme(themeId) ?: return
        // Marked pending only once the SDK returns the full theme; a null result leaves nothing to
        // clear.
        repository.pendingDownloads.add(themeId)

        AppLog.log("queueThemeDownload queue theme: $themeId")

        val file = File.createTempFile("theme-", null, repository.context.cacheDir)
        val downloader = DownloadSource(ThemeDownloader(theme.urls.theme))
        var downloadError: Throwable? = null
        // catch only intercepts upstream errors, so failures are kept and reported after the flow
        // ends.
        downloadToFile(downloader, file, theme.checksum, 1024)
            .catch { downloadError = it }
            .collect(DownloadProgressCollector(repository, theme))
        if (downloadError != null) {
            file.delete()
            repository.onDownloadFailed(themeId, downloadError!!)
            return
        }

        // Install failures go to ThemeErrorReporter on the main dispatcher rather than to
        // onDownloadFailed.
        try {
            // Install the downloaded theme
            ThemeInstaller(repository.moshi, repository.database).installTheme(sdkTheme, file.inputStream())
            // Remove from processing and also notify about new theme
            repository.pendingDownloads.remove(themeId)
            // The ready notification is emitted on the main dispatcher.
            withContext(repository.mainDispatcher) {
                ThemeReadyEmitter(repository, theme).run()
            }
            AppLog.log("queueThemeDownload success for $themeId")
        } catch (e: Exception) {
            withContext(repository.mainDispatcher) {
                ThemeErrorReporter(repository, themeId, e).run()
            }
        } finally {
            file.delete()
        }
    }
}
