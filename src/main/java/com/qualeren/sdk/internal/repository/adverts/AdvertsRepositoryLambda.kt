/*
 * Serves as one callback type for two advert-repository events, picked by switchId. A keyboard
 * context updates the shared trigger state and notifies its location listener. A fetch result is
 * published to the adverts stream, and a failure is reported and replaced by an empty list.
 */
package com.qualeren.sdk.internal.repository.adverts

import app.links.AppLog
import app.links.Logger
import com.qualeren.sdk.Advert
import com.qualeren.sdk.AdvertResults
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.MochaSdkException

// switchId 0 handles keyboard context updates; any other value handles advert fetch results.
internal class AdvertsRepositoryLambda(private val repository: AdvertsViewModel, private val switchId: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (switchId) {
            0 -> {
                val context: KeyboardContext = argument as KeyboardContext
                // The context is stored before the listener runs, so the listener reads the new
                // value.
                repository.triggerConditionsState.keyboardContext = context
                repository.triggerConditionsState.locationListener?.invoke()
            }
            else -> {
                val result: Result<List<Advert>> = argument as Result<List<Advert>>
                result.onSuccess { adverts ->
                    AppLog.logger.verbose("Post adverts: $adverts")
                    repository.adverts.publish(AdvertResults(adverts))
                }
                result.onFailure { throwable ->
                    val exception = MochaSdkException("Exception in AdvertsRepository/triggerUpdate: ${throwable.message}", throwable)
                    Logger.reportThrowable(exception)
                    // Publishing an empty AdvertResults on failure still gives subscribers a
                    // result after an error.
                    repository.adverts.publish(AdvertResults(listOf()))
                }
            }
        }
    }
}
