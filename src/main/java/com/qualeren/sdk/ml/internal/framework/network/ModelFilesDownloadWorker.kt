/*
 * Downloads a zipped model for WorkManager in two steps: first a small version file, then, only if
 * that version differs from the stored one, the archive named after the model and version. The
 * archive is unpacked into a per-run temp directory, which is then moved into the model's
 * directory under filesDir. The version is saved only after the move succeeds. Subclasses supply
 * only the temp prefix and the target directory.
 */
package com.qualeren.sdk.ml.internal.framework.network

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.qualeren.sdk.ml.MochaMlSdkException
import com.qualeren.sdk.ml.internal.framework.cache.CacheDirectory
import com.qualeren.sdk.ml.internal.framework.cache.ModelUnzipper
import com.qualeren.sdk.ml.internal.framework.preferences.PreferencesStore
import holder.BitmapUtils
import java.io.File
import telemetry.Telemetry

/**
 * Shared models auto-downloader worker
 */
internal abstract class ModelFilesDownloadWorker(
    context: Context,
    params: WorkerParameters,
) : Worker(context, params) {

    /**
     * Called with the worker id, so each run gets its own temp directory name.
     */
    abstract fun getTempPrefix(suffix: String): String

    /**
     * Returns a path relative to filesDir where the unpacked model ends up.
     */
    abstract fun getModelDirectory(modelName: String): String

    /**
     * Lazy, so the abstract prefix is requested only once doWork runs, after subclass
     * construction. Both reads in doWork get the same instance.
     */
    private val fileCache = lazy { CacheDirectory(context.cacheDir, getTempPrefix(id.toString())) }

    private val preferences: PreferencesStore

    private val fileDownloader: ModelUnzipper

    init {
        // Throws IllegalArgumentException if the dependencies were not set before WorkManager
        // built this worker.
        val dependencies = requireNotNull(BitmapUtils.workerDependencies)
        preferences = dependencies.preferences.get()
        fileDownloader = dependencies.modelUnzipper.get()
    }

    override fun doWork(): Result {
        // A missing input key throws from doWork instead of returning Result.failure.
        val modelName = inputData.getString("MODEL_NAME")
            ?: throw MochaMlSdkException("Model name missing.")
        val url = inputData.getString("MODEL_FILE_URL")
            ?: throw MochaMlSdkException("File URL missing.")
        val versionFilename = inputData.getString("MODEL_VERSION")
            ?: throw MochaMlSdkException("Version filename missing.")
        // The base URL is concatenated as-is, so it must already end with a path separator.
        val versionResponse = fileDownloader.downloadService
            .downloadFile(url.plus(versionFilename))
            .execute()
        // Null when the response is unsuccessful or has no body. The body is closed by use after
        // being decoded as UTF-8.
        val serverVersion = versionResponse.takeIf { it.isSuccessful }?.body()
            ?.use { String(it.bytes(), Charsets.UTF_8) }

        if (serverVersion == null) { return Result.failure() }

        // The comparison is exact, with no trimming of the downloaded text.
        if (preferences.getVersion(modelName) == serverVersion) {
            Telemetry.modelDownloadSkippedAsSameVersion()
            return Result.success()
        }

        // For example, modelName "nwp" and version "3" give the base URL plus "nwp-3.zip".
        val fileUrl = serverVersion.run { url.plus("$modelName-$this.zip") }

        val tempDirectory = fileCache.value
        val filesResponse = fileDownloader.downloadService.downloadFile(fileUrl).execute()
        // Short-circuits, so unzipping runs only on a successful response. A null body or a false
        // unzip result counts as failure.
        val downloadResult = filesResponse.isSuccessful &&
            filesResponse.body()?.use { ModelUnzipper.unzipModel(it, tempDirectory) } == true

        return when (downloadResult) {
            true -> {
                Telemetry.modelFilesDownloadSuccess()

                val cache = fileCache.value
                val directoryName = getModelDirectory(modelName)
                // The loaders read the models from filesDir; only the temp files live in cacheDir.
                val modelDirectory = File(applicationContext.filesDir, directoryName)
                // The old model is removed first so stale files cannot mix with the new ones.
                if (modelDirectory.exists()) {
                    modelDirectory.deleteRecursively()
                }
                if (!modelDirectory.exists()) {
                    modelDirectory.mkdirs()
                }
                // Move the freshly unpacked files into the model's own directory
                if (!cache.root.renameTo(modelDirectory)) {
                    cache.root.deleteRecursively()
                    throw MochaMlSdkException("Failed to make ${cache.root} replace $directoryName")
                }
                // Repoints the cache object at the moved directory.
                cache.root = modelDirectory

                // apply writes asynchronously; the version is recorded only after the files are in
                // place.
                preferences.sharedPreferences.edit()
                    .putString(modelName.plus("-version"), serverVersion)
                    .apply()

                return Result.success()
            }

            false -> {
                return Result.failure()
            }
        }
    }
}
