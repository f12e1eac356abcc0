/*
 * Loads an ad for a request off the main thread, then reports the outcome to the callback and
 * renders a successful ad into the view group.
 */
package app.loading

import android.view.ViewGroup
import app.ads.inline.InlineAdLauncher
import app.bidding.AdRequest2
import app.bidding.LoadPageAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ViewLoadCoroutine(
    private val request: AdRequest2,
    private val loader: AdLoader,
    private val viewGroup: ViewGroup,
    private val callback: AutoClearedValue,
) {

    suspend fun load() {
        // OMID params are cleared before each load starts.
        request.resetOmidParams()

        val result = runCatching {
            // The context is read before switching to the IO dispatcher.
            val context = viewGroup.context
            withContext(Dispatchers.IO) {
                LoadPageAction(context, request, loader).run()
            }
        }

        result.exceptionOrNull()?.let { e ->
            if (e is CancellationException) throw e
            val error = if (e is NimbusError) e
                        else NimbusError(3, e.message ?: "", e)
            callback.onError(error)
        }

        result.getOrNull()?.let { ad ->
            callback.onAdResponse(ad)
            // Verifications are set after onAdResponse and before rendering.
            ad.verifications = request.slots
            InlineAdLauncher.render(ad, viewGroup, callback)
        }
    }
}
