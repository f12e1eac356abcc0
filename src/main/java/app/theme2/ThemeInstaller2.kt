/*
 * Downloads a theme package into a temporary cache file and reports progress as fractions into the
 * caller's producer scope. It then checks the file against the requested checksum and hands it to
 * ThemeInstaller. The download runs inside a cold flow, so nothing is fetched until the flow is
 * collected. The temporary file is deleted when the download fails, when the checksum does not
 * match, and after installation.
 */
package app.theme2

import app.theme.DownloadableTheme
import app.theme.ThemeCallback
import app.theme.ThemeDownloader
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.MochaSdkException
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class ThemeInstaller2(
    private val request: DownloadableTheme,
    private val manager: ThemeRepository,
    private val callback: ThemeCallback
) {
    suspend fun install(scope: ProducerScope<Float>) {
        // Fails before any network work if the SDK returns no theme for this id.
        val theme = MochaSdk.KeyboardThemes().getKeyboardTheme(request.id) ?: throw MochaSdkException("Keyboard theme is null")
        val file = File.createTempFile("theme-", null, manager.context.cacheDir)
        // The callback must also be a ThemeDownloader, because it supplies the URL and is handed
        // the open connection.
        val downloader = callback as ThemeDownloader
        val downloaded = request.checksum
        val progress = flow {
            val themeDownloader = downloader
            val connection = URL(themeDownloader.themeUrl).openConnection() as HttpURLConnection
            connection.connectTimeout = 30000
            connection.readTimeout = 30000
            themeDownloader.connection = connection
            try {
                connection.inputStream.use { input ->
                    val available = connection.contentLength
                    // When the length is unknown, 1000000 is used as the divisor. With a known
                    // length of 2000000, after 1000000 bytes the flow emits 0.5 × 0.99 = 0.495.
                    val total = if (available > 0) available.toFloat() else 1000000f
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(1024)
                        var bytesRead = 0f
                        while (true) {
                            val read = input.read(buffer, 0, buffer.size)
                            if (read <= -1) {
                                break
                            }
                            output.write(buffer, 0, read)
                            bytesRead += read
                            // The last percent is reported once the checksum has been verified
                            emit(bytesRead / total * 0.99f)
                        }
                    }
                }
            } finally {
                connection.disconnect()
            }
            // The checksum is taken over the whole written file, after the connection has been
            // closed.
            val checksum = androidx.work.h0_2.u(BufferedInputStream(FileInputStream(file), 8192))
            if (downloaded != checksum) {
                file.delete()
                throw MochaSdkException("Downloaded theme file checksum ($checksum) does not match expected checksum ($downloaded)")
            }
            emit(1.0f)
        }
        // Collecting drives the download, and a suspending send slows it to the consumer's pace.
        // onCompletion deletes the file only when the flow failed, and the error still propagates.
        progress
            .onEach { scope.send(it) }
            .onCompletion { if (it != null) file.delete() }
            .collect { }
        // Installation runs only after the checksum has passed, and the finally removes the file
        // whether it succeeds or throws.
        try {
            ThemeInstaller(
                manager.moshi,
                manager.database
            ).installTheme(
                theme,
                FileInputStream(file)
            )
        } finally {
            file.delete()
        }
    }
}
