/*
 * Maps an integer id to an object built from the same Context when invoked. Ids 0 to 6 give a
 * network user agent, bandit configs and model file libraries, and any other id gives a centered
 * white-text AppCompatTextView. Each call builds a fresh instance.
 */
package com.qualeren.sdk.ml.internal.di.module

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.qualeren.sdk.ml.internal.bandit.BanditConfig
import com.qualeren.sdk.ml.internal.framework.network.NetworkUserAgent
import com.qualeren.sdk.ml.internal.mapmodel.framework.MapModelFilesLibrary
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordFilesLibrary
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFilesLibrary
import com.qualeren.sdk.ml.internal.viterbi.framework.ViterbiFilesLibrary

class FilterBindingComponent(
    private val mlSdkInitProvider: Context,
    private val id: Int
) : () -> Any {
    override operator fun invoke(): Any =
        when (id) {
            0 -> NetworkUserAgent(mlSdkInitProvider)
            // Ids 1 and 5 both go through banditStore and differ only in the subdirectory name, so
            // their configs point at separate folders.
            1 -> mlSdkInitProvider.banditStore("Default")
            2 -> MapModelFilesLibrary(mlSdkInitProvider)
            3 -> NextWordFilesLibrary(mlSdkInitProvider)
            4 -> TensorFlowFilesLibrary(mlSdkInitProvider)
            5 -> mlSdkInitProvider.banditStore("Viterbi")
            6 -> ViterbiFilesLibrary(mlSdkInitProvider)
            else -> AppCompatTextView(mlSdkInitProvider, null).apply {
                // These styles apply only to the fallback view, which is built with no attribute
                // set.
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            }
        }

    /**
     * Builds the path from the context's files directory, so subdir "Viterbi" gives
     * "<filesDir>/bandit/Viterbi/" with a trailing slash.
     */
    private fun Context.banditStore(subdir: String) = BanditConfig(
        "$filesDir/bandit/$subdir/"
    )
}
