package app.bidding

import android.content.Context
import kotlinx.coroutines.suspendCancellableCoroutine

/** One auction: sends the request and suspends until its ad, or its error, comes back. */
class LoadPageAction(
    private val context: Context,
    private val request: AdRequest2,
    private val client: NimbusClient,
) {
    suspend fun run(): NimbusAd = suspendCancellableCoroutine { continuation ->
        val call = client.request(context, request, ResponseCallback(continuation))
        continuation.invokeOnCancellation { call.cancel() }
    }
}
