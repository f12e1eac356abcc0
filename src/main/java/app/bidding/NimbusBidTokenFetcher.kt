/*
 * Turns the callback-based token provider into a suspending call that requests Nimbus partner
 * token data with the application context.
 */
package app.bidding

import android.app.Application
import com.mobilefuse.sdk.internal.MobileFuseBiddingTokenProvider
import com.mobilefuse.sdk.internal.MobileFuseBiddingTokenRequest
import com.mobilefuse.sdk.internal.bidding.Partner
import kotlinx.coroutines.suspendCancellableCoroutine
import platform.AppContext

internal suspend fun fetchNimbusBidToken(): Map<String, String> {
    val context: Application = AppContext.application()
    // Suspends until the continuation handed to TaskTokenListener is resumed; cancellation, such
    // as the caller's timeout, abandons the wait.
    return suspendCancellableCoroutine { continuation ->
        MobileFuseBiddingTokenProvider.getTokenData(
            MobileFuseBiddingTokenRequest.forPartner(Partner.NIMBUS),
            context,
            TaskTokenListener(continuation),
        )
    }
}
