/*
 * Unpacks a downloaded zip response into a cache directory. unzipModel reads the entries in order
 * and passes each to extractEntry, which first checks that the entry's resolved path stays inside
 * the directory root. It then creates the directory or copies the file bytes from the shared zip
 * stream. Any IOException stops the walk, is logged and tracked, and gives false, and both streams
 * are closed in every case.
 */
package com.qualeren.sdk.ml.internal.framework.cache

import okhttp3.ResponseBody
import com.qualeren.sdk.ml.MochaMlSdkException
import com.qualeren.sdk.ml.internal.framework.network.ModelFileService
import holder.BitmapUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class ModelUnzipper(
    @JvmField val downloadService: ModelFileService
) {
    companion object {
        @JvmStatic
        fun unzipModel(body: ResponseBody, cacheDirectory: CacheDirectory): Boolean {
            var stream: InputStream? = null
            var zipStream: ZipInputStream? = null
            try {
                stream = body.byteStream()
                zipStream = ZipInputStream(stream)
                // Each entry is closed before the next one is read, so the stream is positioned at
                // the following entry.
                var entry: ZipEntry? = zipStream.nextEntry
                while (entry != null) {
                    extractEntry(entry, body, cacheDirectory, zipStream)
                    zipStream.closeEntry()
                    entry = zipStream.nextEntry
                }
            } catch (e: IOException) {
                val error = MochaMlSdkException("Failed to unzip files to ${cacheDirectory.directoryName}", e)
                loge(error)
                BitmapUtils.trackError(error)
                return false
            } finally {
                zipStream?.close()
                stream?.close()
            }
            return true
        }

        @JvmStatic
        @Throws(IOException::class)
        fun extractEntry(
            entry: ZipEntry,
            body: ResponseBody,
            cacheDirectory: CacheDirectory,
            zipInputStream: ZipInputStream
        ) {
            val buffer = ByteArray(4096)
            // This is the size of the whole response body, not of the entry, and OkHttp reports -1
            // when it is unknown.
            val contentLength = body.contentLength()
            logv { "Extracting: ${entry.name} ($contentLength bytes)" }
            // The path check runs before anything is created or written, so a rejected name leaves
            // no file behind.
            requireInsideDirectory(cacheDirectory, entry.name)
            if (entry.isDirectory) {
                val dir = File(cacheDirectory.root, entry.name)
                dir.mkdirs()
                logv { "dir: ${dir.absolutePath}" }
            } else {
                val file = cacheDirectory.getFile(entry.name)
                FileOutputStream(file).use { outputStream: FileOutputStream ->
                    var count: Int
                    // read returns -1 at the end of the current entry, so the loop copies only
                    // this entry's bytes.
                    while (zipInputStream.read(buffer, 0, buffer.size).also { count = it } > -1) {
                        outputStream.write(buffer, 0, count)
                    }
                    logv { "Entry written" }
                }
            }
        }

        @Throws(IOException::class)
        private fun requireInsideDirectory(cacheDirectory: CacheDirectory, name: String) {
            // Canonical paths resolve ".." segments, so a name like "../x" points outside the root
            // and is rejected.
            val base = File(cacheDirectory.root, ".").canonicalFile
            val target = File(cacheDirectory.root, name).canonicalFile
            // The separator is appended so that a sibling such as "/cache/model2" does not pass as
            // being inside "/cache/model".
            if (target != base && !target.path.startsWith(base.path + File.separator)) {
                throw IOException("Zip entry is outside of the target directory: $name")
            }
        }
    }
}
