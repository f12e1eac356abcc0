package telemetry

import android.util.Log

/** The ML SDK's model download events, written to the log. */
object Telemetry {
    private const val TAG = "MlSdk"

    fun modelDownloadSkippedAsSameVersion() {
        Log.i(TAG, "model download skipped: same version")
    }

    fun modelFilesDownloadSuccess() {
        Log.i(TAG, "model files downloaded")
    }
}
