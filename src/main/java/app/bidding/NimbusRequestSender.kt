/*
 * Runs one ad request through a load action on the IO dispatcher and passes its result or failure
 * to the supplied response handler.
 */
package app.bidding

import android.content.Context
import app.loading.ErrorListener
import app.loading.NimbusClientImpl
import app.loading.NimbusError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NimbusRequestSender(
    private val client: NimbusClient,
    private val context: Context,
    private val request: AdRequest2,
    private val callback: ResponseHandler,
) {

    suspend fun CoroutineScope.send() {

        runCatching {
            // This cast throws for any other client implementation, and runCatching turns that
            // into an error reported to the callback.
            val loader = client as NimbusClientImpl
            withContext(Dispatchers.IO) {
                LoadPageAction(context, request, loader).run()
            }
        }.onSuccess {
            // Reached only when the load action returned without throwing.
            callback.onNimbusResponse(it)
        }.onFailure {
            // Errors that are not already NimbusError are wrapped with error type 3
            (callback as ErrorListener).onError(
                (it as? NimbusError) ?: NimbusError(3, it.message ?: "Error sending request to Nimbus", it)
            )
        }

    }

}
