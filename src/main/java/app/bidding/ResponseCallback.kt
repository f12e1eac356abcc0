/*
 * Bridges listener-style results into a suspended coroutine: a response resumes it with the ad,
 * and an error resumes it by throwing that error at the suspension point.
 */
package app.bidding

import app.loading.ErrorListener
import app.loading.NimbusError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResponseCallback(private val continuation: Continuation<NimbusAd>):
    ResponseHandler,
    ErrorListener {

    override fun onNimbusResponse(nimbusResponse: NimbusAd){
        continuation.resume(nimbusResponse)
    }

    override fun onError(error: NimbusError) {
        continuation.resumeWithException(error)
    }
}
