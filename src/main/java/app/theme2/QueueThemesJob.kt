/*
 * Queues downloads for every SDK keyboard theme by running a DownloadThemeJob per theme on the IO
 * dispatcher.
 */
package app.theme2

import com.qualeren.sdk.MochaSdk

import kotlinx.coroutines.withContext

internal class QueueThemesJob(
    private val repository: ThemeRepository
) {

    suspend fun run() {
        for (theme in MochaSdk.KeyboardThemes().getAllKeyboardThemes()) {
            // withContext suspends until the job returns, so themes are handled one at a time, in
            // SDK order.
            withContext(repository.ioDispatcher) {
                DownloadThemeJob(repository, theme).run()
            }
        }
    }
}
