/*
 * Fetches a bidder token under a 200 ms timeout, stores it on the request's info extension and
 * logs any failure. It returns the outcome to the caller. A timeout becomes a failed Result, while
 * other cancellations still propagate.
 */
package app.bidding

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import platform.Logger
import request.AdRequest
import request.InfoExtension
import request.RequestInfo

suspend fun CoroutineScope.collectBidToken(adRequest: AdRequest): Result<Map<String, String>> {
    // runCatching also catches CancellationException, so onFailure rethrows it unless it came from
    // this timeout, keeping scope cancellation working.
    val tokenResult = runCatching {
        withTimeout(200L) { fetchNimbusBidToken() }
    }.onFailure { if (it is CancellationException && it !is TimeoutCancellationException) throw it }

    // Store the token data on the request, creating the nested objects when missing
    tokenResult.getOrNull()?.let {
        val info = adRequest.info ?: RequestInfo()
        val extension = info.extension ?: InfoExtension()
        extension.data = it
        info.extension = extension
        adRequest.info = info
    }

    tokenResult.exceptionOrNull()?.let {
        Logger.log(4, "Error retrieving MobileFuse bidder token")
    }

    return tokenResult
}
